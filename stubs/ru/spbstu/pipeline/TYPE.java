// Stand-in
package ru.spbstu.pipeline;

public enum TYPE {
    BYTE,
    CHAR
}
