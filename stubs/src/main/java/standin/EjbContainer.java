// Stand-in for the application server's EJB container: binds the session beans of every
// META-INF/ejb-jar.xml on the class path in JNDI under their ejb-name. A home's create() gives a
// remote object; each of its calls runs the bean's method of the same name and parameter types on
// a new bean instance (setSessionContext and ejbCreate first).
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;

import org.w3c.dom.Element;

public class EjbContainer {

    private static final SessionContext SESSION_CONTEXT = (SessionContext) Proxy.newProxyInstance(
            SessionContext.class.getClassLoader(), new Class<?>[] {SessionContext.class},
            (proxy, m, args) -> {
                Object o = objectMethod(proxy, m, args, "SessionContext");
                if (o != null)
                    return o;
                throw new IllegalStateException("SessionContext." + m.getName() + " is not supported by the stand-in");
            });

    /** A new bean instance after setSessionContext and ejbCreate. */
    public static Object newBean(Class<?> beanClass) throws Exception {
        Object bean = beanClass.getDeclaredConstructor().newInstance();
        ((SessionBean) bean).setSessionContext(SESSION_CONTEXT);
        try {
            // Only the no-argument ejbCreate is called, whatever arguments the home's create was
            // given, while an EJB container calls the ejbCreate that matches the create method.
            beanClass.getMethod("ejbCreate").invoke(bean);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception)
                throw (Exception) e.getCause();
            throw e;
        }
        return bean;
    }

    /**
     * Binds the homes of the session beans of every META-INF/ejb-jar.xml; adds the bound names to
     * names and the display-names of the descriptors to applications.
     * @return ejb-name -> bean class
     */
    static Map<String, Class<?>> deploy(ClassLoader loader, Context ctx, List<String> names, List<String> applications)
            throws Exception {
        Map<String, Class<?>> beans = new LinkedHashMap<String, Class<?>>();
        for (URL url : Collections.list(loader.getResources("META-INF/ejb-jar.xml"))) {
            Element root = Server.parse(url);
            if (Server.text(root, "display-name") != null)
                applications.add(Server.text(root, "display-name"));
            for (Element beansElement : Server.children(root, "enterprise-beans")) {
                // Only session elements are read here; entity and message-driven beans in the
                // descriptor are not deployed, unlike in an EJB container.
                for (Element session : Server.children(beansElement, "session")) {
                    String name = Server.text(session, "ejb-name");
                    Class<?> home = loader.loadClass(Server.text(session, "home"));
                    Class<?> remote = loader.loadClass(Server.text(session, "remote"));
                    Class<?> beanClass = loader.loadClass(Server.text(session, "ejb-class"));
                    ctx.bind(name, home(name, home, remote, beanClass));
                    names.add(name);
                    beans.put(name, beanClass);
                }
            }
        }
        return beans;
    }

    private static Object home(String name, Class<?> home, Class<?> remote, Class<?> beanClass) {
        InvocationHandler handler = new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                if (m.getName().equals("create"))
                    return remote(name, proxy, remote, beanClass);
                Object o = objectMethod(proxy, m, args, name + " home");
                if (o != null)
                    return o;
                throw new RemoteException(m.getName() + " is not supported by the stand-in");
            }
        };
        return Proxy.newProxyInstance(home.getClassLoader(), new Class<?>[] {home}, handler);
    }

    private static Object remote(String name, Object home, Class<?> remote, Class<?> beanClass) {
        InvocationHandler handler = new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                if (m.getDeclaringClass() != Object.class && m.getDeclaringClass() != EJBObject.class)
                    return call(beanClass, m, args);
                // remove does nothing here, whereas an EJB container calls ejbRemove and the
                // object can no longer be used afterwards.
                if (m.getName().equals("remove"))
                    return null;
                if (m.getName().equals("getEJBHome"))
                    return home;
                if (m.getName().equals("isIdentical"))
                    return proxy == args[0];
                Object o = objectMethod(proxy, m, args, name);
                if (o != null)
                    return o;
                throw new RemoteException(m.getName() + " is not supported by the stand-in");
            }
        };
        return Proxy.newProxyInstance(remote.getClassLoader(), new Class<?>[] {remote}, handler);
    }

    /** Runs the bean method; exceptions that m declares pass through, others become RemoteException. */
    private static Object call(Class<?> beanClass, Method m, Object[] args) throws Throwable {
        try {
            // A new instance serves every call, so state a stateful bean keeps between calls is
            // lost; an EJB container keeps one instance per session object.
            Object bean = newBean(beanClass);
            return beanClass.getMethod(m.getName(), m.getParameterTypes()).invoke(bean, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (!(t instanceof RuntimeException) && !(t instanceof Error))
                for (Class<?> declared : m.getExceptionTypes())
                    if (declared.isInstance(t))
                        throw t;
            throw new RemoteException(beanClass.getSimpleName() + "." + m.getName() + " failed", t);
        } catch (Throwable t) {
            throw new RemoteException(beanClass.getSimpleName() + "." + m.getName() + " failed", t);
        }
    }

    /** toString, hashCode and equals of a proxy; null for other methods. */
    private static Object objectMethod(Object proxy, Method m, Object[] args, String name) {
        if (m.getDeclaringClass() != Object.class)
            return null;
        if (m.getName().equals("equals"))
            return proxy == args[0];
        if (m.getName().equals("hashCode"))
            return System.identityHashCode(proxy);
        return name;
    }
}
