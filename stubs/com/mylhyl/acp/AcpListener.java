package com.mylhyl.acp;

import java.util.List;

/**
 * Stand-in for com.mylhyl.acp (runtime permission helper), not the real library: the answer to
 * Acp.request.
 */
public interface AcpListener {

    void onGranted();

    void onDenied(List<String> permissions);
}
