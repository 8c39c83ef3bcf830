// Stand-in for the application server's deploy service (JNDI "deploy"): keeps the registered
// callbacks and tells them when the server stand-in starts or stops an application.
package standin;

import java.util.concurrent.CopyOnWriteArrayList;

import com.sap.engine.services.deploy.DeployCallbackImpl;
import com.sap.engine.services.deploy.DeployEvent;
import com.sap.engine.services.deploy.DeployService;

class DeployServiceImpl implements DeployService {

    private final CopyOnWriteArrayList<DeployCallbackImpl> callbacks = new CopyOnWriteArrayList<DeployCallbackImpl>();

    public void registerDeployCallback(DeployCallbackImpl callback, String[] servers) {
        callbacks.addIfAbsent(callback);
    }

    public void unregisterDeployCallback(DeployCallbackImpl callback, String[] servers) {
        callbacks.remove(callback);
    }

    /** actionType 9 = start, 8 = stop; action 0/1 = start begin/end, 2/3 = stop begin/end. */
    void applicationEvent(String application, int actionType, int action) {
        for (DeployCallbackImpl callback : callbacks)
            callback.processApplicationEvent(new DeployEvent(application, actionType, action));
    }
}
