// Stand-in for the application server's administration adapter (JNDI "adminadapter"): a cluster of
// one dispatcher node (type 1) that holds this server's HTTP port, and one server node; both on
// this host.
package standin;

import java.net.InetAddress;
import java.util.Properties;

import com.sap.engine.services.adminadapter.interfaces.ClusterAdministrator;
import com.sap.engine.services.adminadapter.interfaces.ConvenienceEngineAdministrator;
import com.sap.engine.services.adminadapter.interfaces.RemoteAdminInterface;

class AdminAdapter implements RemoteAdminInterface, ClusterAdministrator, ConvenienceEngineAdministrator {

    static final int DISPATCHER = 1;
    static final int SERVER = 2;

    public ClusterAdministrator getClusterAdministrator() {
        return this;
    }

    public ConvenienceEngineAdministrator getConvenienceEngineAdministrator() {
        return this;
    }

    public int[] getClusterNodeIds() {
        return new int[] {DISPATCHER, SERVER};
    }

    public int getClusterNodeType(int nodeId) {
        return nodeId == DISPATCHER ? 1 : 2;
    }

    public String getServiceProperty(int nodeId, String service, String key) {
        if (nodeId == DISPATCHER && "http".equals(service) && "Ports".equals(key))
            return "(Port:" + Server.getPort() + ",Type:http)";
        return null;
    }

    public Properties getNodeInfo(int nodeId) {
        Properties p = new Properties();
        p.setProperty("Host", hostName());
        return p;
    }

    private static String hostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            return "localhost";
        }
    }
}
