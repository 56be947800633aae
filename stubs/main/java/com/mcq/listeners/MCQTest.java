// Stand-in for the quiz engine's test listeners.
package com.mcq.listeners;

public interface MCQTest {
    interface DownloadWithQuery {
        void openMCQ(boolean isSuccess, String message);
    }
}
