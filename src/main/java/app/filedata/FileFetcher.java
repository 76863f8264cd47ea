/*
 * Wraps a non-null File as a Resource whose get returns that same file; the size is always 1 and
 * recycle releases nothing.
 */
package app.filedata;

import java.io.File;
import java.util.Objects;

import app.resource.Resource;

public final class FileFetcher implements Resource {
    public final Object file;

    public FileFetcher(File file) {
        // Rejects null here with a NullPointerException, so getResourceClass can call getClass
        // without a check.
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final int getSize() {
        return 1;
    }
    @Override
    public final Class getResourceClass() {
        return this.file.getClass();
    }
    @Override
    public final void recycle() {
    }
    @Override
    public final Object get() {
        return this.file;
    }
}
