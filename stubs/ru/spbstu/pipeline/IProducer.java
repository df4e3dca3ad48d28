// Stand-in
package ru.spbstu.pipeline;

public interface IProducer {
    IMediator getMediator(TYPE type);
}
