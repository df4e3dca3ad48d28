/*
 * Runs the writer Worker through a wrong key, a non-integer value and a valid writer.cfg. It then
 * feeds chunks through a lambda producer and checks that the output file holds them in order.
 */
import java.nio.file.*;
import java.util.logging.Logger;

import ru.spbstu.pipeline.RC;
import writer.Worker;

public class WriterTest {
    private byte[] data;

    public void testWrite() throws Exception {
        Worker worker = new Worker(Logger.getGlobal());
        Path bad = Files.writeString(Path.of("target/bad.cfg"), "SIZE = 4");
        // Plain assert statements check nothing unless the JVM runs with -ea.
        assert worker.setConfig(bad.toString()) == RC.CODE_CONFIG_GRAMMAR_ERROR;
        Files.writeString(bad, "BUFFER_SIZE = x");
        assert worker.setConfig(bad.toString()) == RC.CODE_CONFIG_SEMANTIC_ERROR;
        assert worker.setConfig("writer.cfg") == RC.CODE_SUCCESS;
        // Every requested type gets a mediator that returns the current data field, so each loop
        // pass changes what execute reads.
        worker.setProducer(type -> () -> data);
        worker.setOutputStream(new java.io.FileOutputStream("target/out.txt"));
        for (String chunk : new String[] {"ab", "cdefghijk", null}) {
            data = chunk == null ? null : chunk.getBytes();
            worker.execute();
        }
        assert Files.readString(Path.of("target/out.txt")).equals("abcdefghijk");
    }
}
