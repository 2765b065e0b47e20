package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the Model subpackage. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: Model
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DeviceProcesData }
     * 
     */
    public DeviceProcesData createDeviceProcesData() {
        // Each method only calls the constructor. Lists stay unallocated, references null, and
        // primitive fields zero until set.
        return new DeviceProcesData();
    }

    /**
     * Create an instance of {@link Customer }
     * 
     */
    public Customer createCustomer() {
        return new Customer();
    }

    /**
     * Create an instance of {@link Partfield }
     * 
     */
    public Partfield createPartfield() {
        return new Partfield();
    }

    /**
     * Create an instance of {@link DataLogValue }
     * 
     */
    public DataLogValue createDataLogValue() {
        return new DataLogValue();
    }

    /**
     * Create an instance of {@link CommentAllocation }
     * 
     */
    public CommentAllocation createCommentAllocation() {
        return new CommentAllocation();
    }

    /**
     * Create an instance of {@link LineString }
     * 
     */
    public LineString createLineString() {
        // The required line type is still null on a new instance.
        return new LineString();
    }

    /**
     * Create an instance of {@link Polygon }
     * 
     */
    public IsobusPolygon createPolygon() {
        return new IsobusPolygon();
    }

    /**
     * Create an instance of {@link Grid }
     * 
     */
    public IsobusGrid createGrid() {
        // Cell sizes, column and row counts all start at 0 and are written as 0 unless set.
        return new IsobusGrid();
    }

    /**
     * Create an instance of {@link CulturalPractice }
     * 
     */
    public CulturalPractice createCulturalPractice() {
        return new CulturalPractice();
    }

    /**
     * Create an instance of {@link DataLog }
     * 
     */
    public DataLog createDataLog() {
        return new DataLog();
    }

    /**
     * Create an instance of {@link ProductAllocation }
     * 
     */
    public ProductAllocation createProductAllocation() {
        return new ProductAllocation();
    }

    /**
     * Create an instance of {@link CropType }
     * 
     */
    public CropType createCropType() {
        return new CropType();
    }

    /**
     * Create an instance of {@link DeviceValuePresentation }
     * 
     */
    public DeviceValuePresentation createDeviceValuePresentation() {
        return new DeviceValuePresentation();
    }

    /**
     * Create an instance of {@link ACF }
     * 
     */
    public ACF createACF() {
        // Returns an unconfigured instance, like every other method here.
        return new ACF();
    }

    /**
     * Create an instance of {@link Device }
     * 
     */
    public Device createDevice() {
        return new Device();
    }

    /**
     * Create an instance of {@link ProductGroup }
     * 
     */
    public ProductGroup createProductGroup() {
        return new ProductGroup();
    }

    /**
     * Create an instance of {@link CommentValue }
     * 
     */
    public CommentValue createCommentValue() {
        return new CommentValue();
    }

    /**
     * Create an instance of {@link DeviceProperty }
     * 
     */
    public DeviceProperty createDeviceProperty() {
        return new DeviceProperty();
    }

    /**
     * Create an instance of {@link DeviceElement }
     * 
     */
    public DeviceElement createDeviceElement() {
        return new DeviceElement();
    }

    /**
     * Create an instance of {@link Isobus }
     * 
     */
    public IsobusTaskData createIsobus() {
        // Creates the document root; the required version and origin attributes start null.
        return new IsobusTaskData();
    }

    /**
     * Create an instance of {@link Farm }
     * 
     */
    public Farm createFarm() {
        // The new farm has no id, so it cannot be the target of a reference until setId is called.
        return new Farm();
    }

    /**
     * Create an instance of {@link Color }
     * 
     */
    public IsobusColor createColor() {
        return new IsobusColor();
    }

    /**
     * Create an instance of {@link OperationTechnique }
     * 
     */
    public OperationTechnique createOperationTechnique() {
        // The id starts null; it must be set before other elements can reference this technique.
        return new OperationTechnique();
    }

    /**
     * Create an instance of {@link OperationTechniquePractice }
     * 
     */
    public OperationTechniquePractice createOperationTechniquePractice() {
        // Both references start null; attribute A needs a referenced object before marshalling.
        return new OperationTechniquePractice();
    }

    /**
     * Create an instance of {@link ColorRange }
     * 
     */
    public ColorRange createColorRange() {
        return new ColorRange();
    }

    /**
     * Create an instance of {@link DeviceObjectReference }
     * 
     */
    public DeviceObjectReference createDeviceObjectReference() {
        return new DeviceObjectReference();
    }

    /**
     * Create an instance of {@link ProcessDataVariable }
     * 
     */
    public ProcessDataVariable createProcessDataVariable() {
        return new ProcessDataVariable();
    }

    /**
     * Create an instance of {@link TreatmentZone }
     * 
     */
    public IsobusTreatmentZone createTreatmentZone() {
        return new IsobusTreatmentZone();
    }

    /**
     * Create an instance of {@link DeviceAllocation }
     * 
     */
    public DeviceAllocation createDeviceAllocation() {
        return new DeviceAllocation();
    }

    /**
     * Create an instance of {@link WorkerAllocation }
     * 
     */
    public WorkerAllocation createWorkerAllocation() {
        return new WorkerAllocation();
    }

    /**
     * Create an instance of {@link ValuePresentation }
     * 
     */
    public ValuePresentation createValuePresentation() {
        return new ValuePresentation();
    }

    /**
     * Create an instance of {@link Time }
     * 
     */
    public IsobusTime createTime() {
        return new IsobusTime();
    }

    /**
     * Create an instance of {@link Worker }
     * 
     */
    public Worker createWorker() {
        return new Worker();
    }

    /**
     * Create an instance of {@link Comment }
     * 
     */
    public Comment createComment() {
        return new Comment();
    }

    /**
     * Create an instance of {@link Connection }
     * 
     */
    public Connection createConnection() {
        return new Connection();
    }

    /**
     * Create an instance of {@link Product }
     * 
     */
    public Product createProduct() {
        return new Product();
    }

    /**
     * Create an instance of {@link CropVariety }
     * 
     */
    public CropVariety createCropVariety() {
        return new CropVariety();
    }

    /**
     * Create an instance of {@link Task }
     * 
     */
    public IsobusTask createTask() {
        return new IsobusTask();
    }

    /**
     * Create an instance of {@link Position }
     * 
     */
    public Position createPosition() {
        return new Position();
    }

    /**
     * Create an instance of {@link TimeLog }
     * 
     */
    public TimeLog createTimeLog() {
        return new TimeLog();
    }

    /**
     * Create an instance of {@link OperationTechniqueReference }
     * 
     */
    public OperationTechniqueReference createOperationTechniqueReference() {
        // The single required reference starts null.
        return new OperationTechniqueReference();
    }

    /**
     * Create an instance of {@link CommentGroup }
     * 
     */
    public CommentGroup createCommentGroup() {
        return new CommentGroup();
    }

    /**
     * Create an instance of {@link ExternalFileReference }
     * 
     */
    public ExternalFileReference createExternalFileReference() {
        // Empty instance, as for the other factory methods.
        return new ExternalFileReference();
    }

    /**
     * Create an instance of {@link Point }
     * 
     */
    public Point createPoint() {
        return new Point();
    }

    /**
     * Create an instance of {@link AllocationTime }
     * 
     */
    public AllocationTime createAllocationTime() {
        return new AllocationTime();
    }

}
