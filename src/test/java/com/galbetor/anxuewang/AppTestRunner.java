/*
 * Runs tests under Robolectric while keeping StubServer and Gson on the JVM's own class loader, so
 * every sandbox, which would otherwise load its own copies, shares the one running server.
 */
package com.galbetor.anxuewang;

import java.io.IOException;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.StubServer;

/**
 * Robolectric runner that starts the stand-in server before any sandbox starts the app, and leaves
 * the server to the JVM's own class loader, so every sandbox talks to that one server.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            // Before any sandbox starts the app: its Config reads the server's address once.
            StubServer.shared();
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The store hands out Gson objects, as AppTest's get and getAsString calls show, so Gson
        // must come from the same loader as the server or the two sides would hold different
        // classes.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }
}
