/*
 * Writes incoming pipeline bytes to a file stream through a fixed-size buffer. set_specific_params
 * allocates the buffer from the configured size and setOutputStream supplies the stream, both
 * needed before execute. Each execute call copies the mediator's bytes into the buffer and flushes
 * whenever it fills; null data flushes the remainder.
 */
package writer;

import BaseWorker.BasePipelineStep;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.spbstu.pipeline.IWriter;
import ru.spbstu.pipeline.RC;
import ru.spbstu.pipeline.TYPE;

public class Worker extends BasePipelineStep implements IWriter {
    private static final TYPE[] input_types = {TYPE.BYTE, TYPE.CHAR};
    private static final Grammar grammar = new Grammar();
    private int current_size = 0;
    private byte[] buffer;
    private int buffer_size;
    private FileOutputStream stream;

    public Worker(Logger log) {
        super(log,input_types,grammar);
    }

    @Override
    protected RC set_specific_params(Map<String, String> params) {
        Config config = new Config();
        code =  config.load_params(params);
        // Rejects a missing, non-integer or non-positive size; the pattern variable size is bound
        // only when this check passes.
        if (!(config.get(Grammar.GRAMMAR.BUFFER_SIZE.getName()) instanceof Integer size && size > 0))
            return code = RC.CODE_CONFIG_SEMANTIC_ERROR;
        buffer_size = size;
        buffer = new byte[buffer_size];
        return code;
    }

    @Override
    public RC setOutputStream(FileOutputStream stream) {
        if (stream == null) {
            code = RC.CODE_INVALID_ARGUMENT;
            log.log(Level.SEVERE,code.name());
        }
        this.stream = stream;
        return code;
    }

    @Override
    public RC execute() {
        data = (byte[])mediator.getData();
        if (data == null)
            return flush();       // данных нет — сбрасываем остаток буфера

        for (byte b: data) {
            // Flushing only when full, before appending, leaves the tail buffered: with size 4 and
            // 6 bytes, 4 are written and 2 wait for a later null-data call.
            if (full() && flush() != RC.CODE_SUCCESS){
                log.log(Level.SEVERE,code.name());
                return code;
            }
            buff_append(b);
        }
        log.log(Level.INFO,code.name());
        return code;
    }

    private void buff_append(byte data){
        if  (current_size < buffer_size)
            buffer[current_size++] = data;
    }

    private boolean full(){

        return current_size == buffer_size;
    }

    /**
     * Writes only the filled prefix and resets the count only on success, so a failed write keeps
     * the bytes buffered.
     */
    private RC flush(){
        try {
        stream.write(buffer,0,current_size);
            stream.flush();
            current_size = 0;
        }
        catch (IOException e){

            code = RC.CODE_FAILED_TO_WRITE;
            return code;
        }
        return RC.CODE_SUCCESS;
    }
}
