/*
 * Builds the top level of the explorer tree under a task data node. createKeys walks the
 * IsobusTaskData model held by the factory and turns its contents into ready-made nodes, which
 * createNodeForKey hands back unchanged. Each color and each coded comment becomes its own node,
 * with a child factory for its details. Each of the other lists is wrapped in one grouping node
 * whose children come from a per-list factory. Every child level is created through
 * Children.create with the asynchronous flag, so a level's contents are computed by its factory
 * when the tree asks for them, off the display thread.
 */
package nl.selvatec.client.isobus.type;

import java.util.List;

import nl.selvatec.client.isobus.model.Comment;
import nl.selvatec.client.isobus.model.IsobusColor;
import nl.selvatec.client.isobus.model.IsobusTaskData;

import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * Keys are already Node instances, so the factory needs no separate key type, and the order of the
 * list filled in createKeys is exactly the order shown in the tree.
 */
public class TaskDataChildFactory extends ChildFactory<Node> {

    /**
     * Icon values are slash-separated classpath resource paths to images packaged next to this
     * class.
     */
    private static final String COLOR_NODE_ICON = "nl/selvatec/client/isobus/type/isobus_taskdata_color.png";
    private static final String CODEDCOMMENT_NODE_ICON = "";
    private static final String VALUEPRESENTATION_AGGREGATENODE_ICON = "";
    private static final String PARTFIELD_AGGREGATENODE_ICON = "nl/selvatec/client/isobus/type/isobus_taskdata_partfield.png";
    private static final String CROPTYPE_AGGREGATENODE_ICON = "nl/selvatec/client/isobus/type/isobus_taskdata_croptype.png";
    private static final String WORKER_AGGREGATENODE_ICON = "nl/selvatec/client/isobus/type/isobus_taskdata_worker.png";
    private static final String PRODUCT_AGGREGATENODE_ICON = "nl/selvatec/client/isobus/type/isobus_taskdata_product.png";
    private static final String PRODUCTGROUP_AGGREGATENODE_ICON = "nl/selvatec/client/isobus/type/isobus_taskdata_productgroup.png";
    private static final String CULTURALPRACTICE_AGGREGATENODE_ICON = "";
    private static final String DEVICE_AGGREGATENODE_ICON = "nl/selvatec/client/isobus/type/isobus_taskdata_device.png";
    private static final String TASK_AGGREGATENODE_ICON = "";
    private static final String FARM_AGGREGATENODE_ICON = "nl/selvatec/client/isobus/type/isobus_taskdata_farm.png";
    
    /**
     * The factory keeps only this reference and reads the model's lists when createKeys runs, not
     * when it is constructed.
     */
    private final IsobusTaskData isobusObj;

    public TaskDataChildFactory(IsobusTaskData isobusObj) {
        this.isobusObj = isobusObj;
    }

    @Override
    protected boolean createKeys(List<Node> toPopulate) {
        IsobusTaskData isobusTaskData = isobusObj;
        // Colors come first in the tree, one node each, labelled by the bundle pattern with the
        // color id as argument {0}. For example, two colors give two color nodes ahead of every
        // group node.
        for (IsobusColor color : isobusTaskData.getCLD()) {
            String displayName = NbBundle.getMessage(TaskDataChildFactory.class, "isobus.project.taskdata.node.name.color", color.getId()); // NOI18N
            toPopulate.add(new IsobusCommonNode(Children.create(new ColorChildFactory(color), true), color, COLOR_NODE_ICON, displayName));
        }

        // add VPN aggregate node
        Children valuePresentationChildren = Children.create(new AggregateNodeChildFactory<>(isobusTaskData.getVPN()), true);
        // Group nodes are added unconditionally, so a group appears even when its list has no
        // entries. Its children are produced by the generic aggregate factory.
        toPopulate.add(new IsobusAggregateNode(
                valuePresentationChildren,
                VALUEPRESENTATION_AGGREGATENODE_ICON,
                NbBundle.getMessage(TaskDataChildFactory.class, "isobus.project.taskdata.aggregatenode.name.valuepresentation"))); // NOI18N


        // add FRM aggregate node
        Children farmChildren = Children.create(new AggregateNodeChildFactory<>(isobusTaskData.getFRM()), true);
        toPopulate.add(new IsobusAggregateNode(
                farmChildren,
                FARM_AGGREGATENODE_ICON,
                NbBundle.getMessage(TaskDataChildFactory.class, "isobus.project.taskdata.aggregatenode.name.farm"))); // NOI18N

        // add PFD aggregate node
        Children partFieldChildren = Children.create(new PartFieldNodeFactory(isobusTaskData.getPFD()), true);
        // Part fields use their own factory rather than the generic aggregate one used by the
        // neighbouring groups.
        toPopulate.add(new IsobusAggregateNode(
                partFieldChildren,
                PARTFIELD_AGGREGATENODE_ICON,
                NbBundle.getMessage(TaskDataChildFactory.class, "isobus.project.taskdata.aggregatenode.name.partfield"))); // NOI18N

        // add CTP aggregate node
        Children cropTypeChildren = Children.create(new AggregateNodeChildFactory<>(isobusTaskData.getCTP()), true);
        toPopulate.add(new IsobusAggregateNode(
                cropTypeChildren,
                CROPTYPE_AGGREGATENODE_ICON,
                NbBundle.getMessage(TaskDataChildFactory.class, "isobus.project.taskdata.aggregatenode.name.croptype"))); // NOI18N

        // add WKR aggregate node
        Children workerChildren = Children.create(new AggregateNodeChildFactory<>(isobusTaskData.getWKR()), true);
        toPopulate.add(new IsobusAggregateNode(
                workerChildren,
                WORKER_AGGREGATENODE_ICON,
                NbBundle.getMessage(TaskDataChildFactory.class, "isobus.project.taskdata.aggregatenode.name.worker"))); // NOI18N


        // add PGP aggregate node
        Children productGroupChildren = Children.create(new AggregateNodeChildFactory<>(isobusTaskData.getPGP()), true);
        toPopulate.add(new IsobusAggregateNode(
                productGroupChildren,
                PRODUCTGROUP_AGGREGATENODE_ICON,
                NbBundle.getMessage(TaskDataChildFactory.class, "isobus.project.taskdata.aggregatenode.name.productgroup"))); // NOI18N

        // add PDT aggregate node
        Children productChildren = Children.create(new AggregateNodeChildFactory<>(isobusTaskData.getPDT()), true);
        toPopulate.add(new IsobusAggregateNode(
                productChildren,
                PRODUCT_AGGREGATENODE_ICON,
                NbBundle.getMessage(TaskDataChildFactory.class, "isobus.project.taskdata.aggregatenode.name.product"))); // NOI18N


        // add CPC aggregate node
        Children culturalPracticeChildren = Children.create(new AggregateNodeChildFactory<>(isobusTaskData.getCPC()), true);
        toPopulate.add(new IsobusAggregateNode(
                culturalPracticeChildren,
                CULTURALPRACTICE_AGGREGATENODE_ICON,
                NbBundle.getMessage(TaskDataChildFactory.class, "isobus.project.taskdata.aggregatenode.name.culturalpractice"))); // NOI18N

        // add DVC aggregate node
        Children deviceChildren = Children.create(new AggregateNodeChildFactory<>(isobusTaskData.getDVC()), true);
        toPopulate.add(new IsobusAggregateNode(
                deviceChildren,
                DEVICE_AGGREGATENODE_ICON,
                NbBundle.getMessage(TaskDataChildFactory.class, "isobus.project.taskdata.aggregatenode.name.device"))); // NOI18N

        // add CCT nodes
        for (Comment codedComment : isobusTaskData.getCCT()) {
            // Coded comments are listed one by one, between the device group and the task group,
            // with the id as {0} and the designator as {1} in the label pattern.
            final String displayName = NbBundle.getMessage(TaskDataChildFactory.class, "isobus.project.taskdata.node.name.codedcomment", codedComment.getId(), codedComment.getDesignator()); //NOI18N
            toPopulate.add(new IsobusCommonNode(Children.create(new CommentChildFactory(codedComment), true), codedComment, CODEDCOMMENT_NODE_ICON, displayName));
        }


        // add TSK aggregate node
        Children taskChildren = Children.create(new AggregateTaskChildFactory(isobusTaskData.getTSK()), true);
        // The task group is added last and uses a task-specific factory.
        toPopulate.add(new IsobusAggregateNode(
                taskChildren,
                TASK_AGGREGATENODE_ICON,
                NbBundle.getMessage(TaskDataChildFactory.class, "isobus.project.taskdata.aggregatenode.name.task"))); // NOI18N


        // Returning true tells ChildFactory that the key list is complete, so no further
        // createKeys pass is requested to add more keys.
        return true;
    }

    @Override
    protected Node createNodeForKey(Node key) {
        // Each key was built as a finished node in createKeys, so it is returned as is.
        return key;
    }
}
