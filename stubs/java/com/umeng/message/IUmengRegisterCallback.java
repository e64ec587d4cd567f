/* Stand-in for the Umeng push SDK (its served jars fail the JVM's bytecode verifier; its push server cannot be reached): 
   the result of PushAgent.register. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
