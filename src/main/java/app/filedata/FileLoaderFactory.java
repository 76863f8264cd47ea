/*
 * Resource loader for File models: handles casts the model and answers true, and buildLoadData
 * wraps it in a FileFetcher, ignoring size and options.
 */
package app.filedata;

import java.io.File;

import app.load.Options;
import app.load.ResourceLoader;
import app.resource.Resource;

public final class FileLoaderFactory implements ResourceLoader {

    @Override
    public final Resource buildLoadData(Object model, int width, int height, Options options) {
        File file = (File) model;
        return new FileFetcher(file);
    }

    @Override
    public final boolean handles(Object model, Options options) {
        // A model that is not a File fails here with ClassCastException instead of returning
        // false; null passes the cast and is accepted.
        File file = (File) model;
        return true;
    }
}
