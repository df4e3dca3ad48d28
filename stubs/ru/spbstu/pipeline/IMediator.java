// Stand-in
package ru.spbstu.pipeline;

public interface IMediator {
    Object getData();
}
