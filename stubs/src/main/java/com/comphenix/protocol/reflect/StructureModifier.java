// Stand-in for ProtocolLib, which starts only inside a real server: only what the plugins here call.
package com.comphenix.protocol.reflect;

public abstract class StructureModifier<T> {

    public abstract T read(int index);

    public abstract StructureModifier<T> write(int index, T value);
}
