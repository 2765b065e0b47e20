/*
 * Lists the string form of every object of one class found in a task's lookup, inside a titled,
 * scrollable list. setTask subscribes this panel to the lookup result, and each change event
 * rebuilds the names and resets the list data, so the list follows the task's contents.
 */
package nl.selvatec.client.task.windows;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import nl.selvatec.client.task.Task;

import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;

/**
 * Toon alle entiteiten in een task
 */
public class EntityPanel extends JPanel implements LookupListener {

        private Task task;
        private Lookup.Result entities;
        /**
         * Reused buffer of names; it is cleared before each rebuild so entries do not pile up.
         */
        List<String> entityNames = new ArrayList<String>();

        public EntityPanel() {
            initComponents();
        }

        /**
         * The list stays empty until this is called; it fills the list at once rather than waiting
         * for a change event.
         */
        public void setTask(Task task, Class contentClass) {
            this.task = task;
            entities = this.task.getLookup().lookupResult(contentClass);
            entities.addLookupListener(this);
            updateEntities();
        }

        private void updateEntities() {
            entityNames.clear();
            for (Object entity : entities.allInstances()) {
                entityNames.add(entity.toString());
            }
            entityList.setListData(entityNames.toArray());
        }

        public void setBorderTitle(String title) {
            // Relies on initComponents having set a TitledBorder; if another border is set later,
            // this cast throws ClassCastException.
            TitledBorder border = (TitledBorder) getBorder();
            border.setTitle(title);
        }

        @SuppressWarnings("unchecked")
        private void initComponents() {

            jScrollPane1 = new JScrollPane();
            entityList = new JList();

            // Empty title as a placeholder, replaced through setBorderTitle.
            setBorder(BorderFactory.createTitledBorder(""));

            jScrollPane1.setViewportView(entityList);

            GroupLayout layout = new GroupLayout(this);
            this.setLayout(layout);
            layout.setHorizontalGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE));
            layout.setVerticalGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE));
        }
        private JList entityList;
        private JScrollPane jScrollPane1;

        @Override
        public void resultChanged(LookupEvent ev) {
            updateEntities();
        }
    }
