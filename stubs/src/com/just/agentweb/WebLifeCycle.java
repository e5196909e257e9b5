// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves.
package com.just.agentweb;

public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
