package nl.selvatec.client.sensor.fritzmeijer;

import java.util.List;

import javax.persistence.Query;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.sensor.SensorModule;
import nl.selvatec.client.sensor.SensorService;

import org.openide.util.NbBundle;

public class FritzMeijerService extends SensorService {

    private final static AppLogger LOG = AppLogFactory.getLogger(FritzMeijerService.class);
    private final static String LOGKEY_PROCESSING_ERRORMSG =
            NbBundle.getMessage(SensorModule.class, "sensor.common.service.logerror.bulk_persist_error");

    @Override
    protected String getModuleName() {
        return "sensor-fritzmeijer";
    }

    public void bulkPersist(List<FritzMeijerSensorData> sensorDataList, int blockSize) {
        int merged = 0;

        try {
            startTransaction();
            for (FritzMeijerSensorData sensorData : sensorDataList) {
                merge(sensorData);
                // This commits after every blockSize merges, for example after records 50 and 100
                // when blockSize is 50. A blockSize of zero throws here and falls back to
                // one-record blocks.
                if ((merged + 1) % blockSize == 0) {
                    commit();
                    startTransaction();
                }
                merged++;
            }
            // This commits the final partial block only if its transaction is still open.
            if (getEntityManager().getTransaction().isActive()) {
                commit();
            }
            getEntityManager().clear();

        } catch (Exception ex) {
            // On failure retry record by record, logging and dropping the record that fails
            getEntityManager().clear();
            // Rerunning from one-record blocks makes merged point at the failing record. That
            // record is removed, so the list must be mutable, and the records after it are
            // retried; committed blocks are not merged again. A failure after the last record
            // leaves nothing to retry, since each record was committed on its own.
            if (blockSize == 1 && merged < sensorDataList.size()) {
                LOG.error(LOGKEY_PROCESSING_ERRORMSG, new Object[]{sensorDataList.get(merged)});
                sensorDataList.remove(merged);
                bulkPersist(sensorDataList.subList(merged, sensorDataList.size()), 1);
            } else if (blockSize != 1) {
                int committed = blockSize > 0 ? (merged / blockSize) * blockSize : 0;
                bulkPersist(sensorDataList.subList(committed, sensorDataList.size()), 1);
            }
        }
    }

    public List<FritzMeijerSensorData> findAllFritzMeijerSensorData() {
        startTransaction();
        Query query = getEntityManager().createNamedQuery("findAllFritzMeijerSensorData");
        return query.getResultList();
    }
}
