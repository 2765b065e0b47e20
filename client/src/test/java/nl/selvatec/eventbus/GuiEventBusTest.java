package nl.selvatec.eventbus;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class GuiEventBusTest {

    private enum TestKey implements GuiEventKey {
        FIRST, SECOND;

        @Override
        public String getKey() {
            return name();
        }
    }

    private static class TestProducer extends BaseGuiEventProducer {

        TestProducer() {
            super(TestKey.class);
        }
    }

    private static class RecordingListener implements GuiEventListener<Object> {

        private final GuiEventKey key;
        private final List<Object> received = new ArrayList<>();

        RecordingListener(GuiEventKey key) {
            this.key = key;
        }

        @Override
        public void onEvent(GuiEvent<Object> event) {
            received.add(event.getContent());
        }

        @Override
        public boolean listensTo(GuiEventKey guiEventKey) {
            return key.equals(guiEventKey);
        }

        @Override
        public String getModuleName() {
            return "test";
        }
    }

    @Test
    public void eventReachesOnlyListenersOfItsKey() throws Exception {
        RecordingListener first = new RecordingListener(TestKey.FIRST);
        RecordingListener second = new RecordingListener(TestKey.SECOND);
        GuiEventBus.addListener(first);
        GuiEventBus.addListener(second);

        new TestProducer().triggerEvent(TestKey.FIRST, "content");
        // delivery happens on the event dispatch thread: wait until it has run
        EventQueue.invokeAndWait(() -> { });

        assertEquals(1, first.received.size());
        assertEquals("content", first.received.get(0));
        assertTrue(second.received.isEmpty());
    }
}
