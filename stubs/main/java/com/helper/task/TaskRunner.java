// Small working replacement of the helper library's TaskRunner: work on a background thread, callback on the main thread.
package com.helper.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {

    private static final TaskRunner instance = new TaskRunner();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface Callback<R> {
        void onComplete(R result);
    }

    public static TaskRunner getInstance() {
        return instance;
    }

    public <R> void executeAsync(Callable<R> callable) {
        executeAsync(callable, null);
    }

    public <R> void executeAsync(Callable<R> callable, Callback<R> callback) {
        executor.execute(() -> {
            R result = null;
            try {
                result = callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final R value = result;
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(value));
            }
        });
    }
}
