// Stand-in for the application server's deploy service (JNDI "deploy"): callbacks registered here
// are told about application starts and stops; implemented by the server stand-in
// (standin.DeployServiceImpl).
package com.sap.engine.services.deploy;

import java.rmi.RemoteException;

public interface DeployService {

    /** @param servers the server names to listen to; null = all */
    void registerDeployCallback(DeployCallbackImpl callback, String[] servers) throws RemoteException;

    void unregisterDeployCallback(DeployCallbackImpl callback, String[] servers) throws RemoteException;
}
