/*
 * Abstract base for a pipeline step. setConfig reads a file of key = value lines, checks each key
 * against the grammar given to the constructor, and hands the collected map to the subclass's
 * set_specific_params. setProducer takes the first non-null mediator the producer offers for the
 * accepted input types. Failures are also written to the shared code field.
 */
package BaseWorker;

import config.BaseGrammar;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import ru.spbstu.pipeline.*;

public abstract class BasePipelineStep {
    protected Logger log;
    /**
     * Only failure paths write here, so a later success from setConfig or setProducer leaves an
     * earlier error code in place.
     */
    protected RC code = RC.CODE_SUCCESS;
    protected IMediator mediator;
    protected byte[] data;
    private TYPE[] input_types;
    private BaseGrammar grammar;

    public BasePipelineStep(Logger log, TYPE[] input_types, BaseGrammar grammar) {
        this.log = log;
        this.input_types = input_types;
        this.grammar = grammar;
    }

    public RC setConfig(String cfg) {
        Map<String, String> params = new HashMap<>();
        try {
            for (String line : Files.readAllLines(Path.of(cfg))) {
                // "BUFFER_SIZE = 4" gives ["BUFFER_SIZE", "4"]. Blank lines, lines without '=',
                // "KEY =" (trailing empties dropped) and "a=b=c" give other lengths and so a
                // grammar error.
                String[] pair = line.trim().split("\\s*=\\s*");
                if (pair.length != 2 || !grammar.isToken(pair[0]))
                    return code = RC.CODE_CONFIG_GRAMMAR_ERROR;
                // A repeated key keeps its last value.
                params.put(pair[0], pair[1]);
            }
        }
        catch (IOException e) {
            return code = RC.CODE_CONFIG_FILE_ERROR;
        }
        // Values are still raw strings here, and typing them is left to the subclass.
        return set_specific_params(params);
    }

    public RC setProducer(IProducer producer) {
        for (TYPE type : input_types) {
            // If no type matches, mediator is left null.
            mediator = producer.getMediator(type);
            if (mediator != null)
                return RC.CODE_SUCCESS;
        }
        return code = RC.CODE_FAILED_PIPELINE_CONSTRUCTION;
    }

    protected abstract RC set_specific_params(Map<String, String> params);
}
