// Stand-in for the application server's JNDI provider (com.sap.engine.services.jndi): one in-memory
// naming context per process, filled by the server stand-in (standin.Server).
package com.sap.engine.services.jndi;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class InitialContextFactoryImpl implements InitialContextFactory {

    /** The names bound in this process, flat (a name with slashes is one key). */
    private static final Map<String, Object> names = new ConcurrentHashMap<String, Object>();

    public InitialContextFactoryImpl() {
    }

    public Context getInitialContext(Hashtable<?, ?> environment) {
        return new MemoryContext(environment);
    }

    private static class MemoryContext implements Context {

        private final Hashtable<Object, Object> env = new Hashtable<Object, Object>();

        MemoryContext(Hashtable<?, ?> environment) {
            if (environment != null)
                env.putAll(environment);
        }

        /**
         * Every context reads the one static map and ignores its environment, so "a/b" is a single
         * flat key in this stub, whereas a hierarchical JNDI provider resolves "a" as a
         * subcontext.
         */
        public Object lookup(String name) throws NamingException {
            if (name.length() == 0)
                return new MemoryContext(env);
            Object o = names.get(name);
            if (o == null)
                throw new NameNotFoundException(name);
            return o;
        }

        public void bind(String name, Object obj) throws NamingException {
            if (names.putIfAbsent(name, obj) != null)
                throw new NameAlreadyBoundException(name);
        }

        public void rebind(String name, Object obj) {
            names.put(name, obj);
        }

        public void unbind(String name) {
            names.remove(name);
        }

        public Object lookup(Name name) throws NamingException {
            return lookup(name.toString());
        }

        public void bind(Name name, Object obj) throws NamingException {
            bind(name.toString(), obj);
        }

        public void rebind(Name name, Object obj) {
            rebind(name.toString(), obj);
        }

        public void unbind(Name name) {
            unbind(name.toString());
        }

        public void rename(String oldName, String newName) throws NamingException {
            bind(newName, lookup(oldName));
            unbind(oldName);
        }

        public void rename(Name oldName, Name newName) throws NamingException {
            rename(oldName.toString(), newName.toString());
        }

        public Object lookupLink(String name) throws NamingException {
            return lookup(name);
        }

        public Object lookupLink(Name name) throws NamingException {
            return lookup(name);
        }

        public Hashtable<?, ?> getEnvironment() {
            return (Hashtable<?, ?>) env.clone();
        }

        public Object addToEnvironment(String propName, Object propVal) {
            return env.put(propName, propVal);
        }

        public Object removeFromEnvironment(String propName) {
            return env.remove(propName);
        }

        public String getNameInNamespace() {
            return "";
        }

        public void close() {
        }

        /**
         * Listing, subcontexts and name parsers throw OperationNotSupportedException in this stub;
         * the javax.naming.Context contract has them enumerate bindings, create contexts and parse
         * names.
         */
        public NamingEnumeration<javax.naming.NameClassPair> list(String name) throws NamingException {
            throw new OperationNotSupportedException("list");
        }

        public NamingEnumeration<javax.naming.NameClassPair> list(Name name) throws NamingException {
            throw new OperationNotSupportedException("list");
        }

        public NamingEnumeration<javax.naming.Binding> listBindings(String name) throws NamingException {
            throw new OperationNotSupportedException("listBindings");
        }

        public NamingEnumeration<javax.naming.Binding> listBindings(Name name) throws NamingException {
            throw new OperationNotSupportedException("listBindings");
        }

        public void destroySubcontext(String name) throws NamingException {
            throw new OperationNotSupportedException("destroySubcontext");
        }

        public void destroySubcontext(Name name) throws NamingException {
            throw new OperationNotSupportedException("destroySubcontext");
        }

        public Context createSubcontext(String name) throws NamingException {
            throw new OperationNotSupportedException("createSubcontext");
        }

        public Context createSubcontext(Name name) throws NamingException {
            throw new OperationNotSupportedException("createSubcontext");
        }

        public NameParser getNameParser(String name) throws NamingException {
            throw new OperationNotSupportedException("getNameParser");
        }

        public NameParser getNameParser(Name name) throws NamingException {
            throw new OperationNotSupportedException("getNameParser");
        }

        public Name composeName(Name name, Name prefix) throws NamingException {
            throw new OperationNotSupportedException("composeName");
        }

        public String composeName(String name, String prefix) {
            return prefix.length() == 0 ? name : prefix + "/" + name;
        }
    }
}
