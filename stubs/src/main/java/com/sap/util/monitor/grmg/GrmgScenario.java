// Stand-in for the application server's heartbeat monitoring library (com.sap.util.monitor.grmg):
// the scenario of a heartbeat request, with its components.
package com.sap.util.monitor.grmg;

import java.util.ArrayList;
import java.util.List;

public class GrmgScenario {

    private final String name;
    private final List<GrmgComponent> components = new ArrayList<GrmgComponent>();

    GrmgScenario(String name) {
        this.name = name;
    }

    /** The component of this name, or null if the request has none. */
    public GrmgComponent getComponentByName(String name) {
        for (GrmgComponent c : components) {
            if (c.getName().equals(name)) {
                return c;
            }
        }
        return null;
    }

    void addComponent(GrmgComponent component) {
        components.add(component);
    }

    String getName() {
        return name;
    }

    List<GrmgComponent> getComponents() {
        return components;
    }
}
