package storage;

import java.util.Enumeration;
import java.util.Hashtable;

import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

import persistence.ClientPersistence;
import persistence.Persistable;

public class MemoryPersistence implements ClientPersistence{
	/**
	 * Null until open() is called, and ensureOpen() rejects every access before that.
	 */
	private Hashtable<String, Persistable> data;
	
	// Ensure a store is open to work with
	// @throws MqttPersistenceException
	private void ensureOpen() throws MqttPersistenceException
	{
		if (data == null) throw new MqttPersistenceException();
	}
	
	/**
	 * Store a reference to a persistable object associated with a specified key. 
	 * @throws MqttPersistenceException 
	 * @param key - The key identifying the data
	 * @param persistable - Instance of a class to be persisted
	 */
	@Override
	public void put(String key, Persistable persistable)
			throws MqttPersistenceException {
		ensureOpen();
		
		// Hashtable throws NullPointerException on a null key or value, and an existing key is
		// overwritten.
		data.put(key, persistable);
	}

	@Override
	public void clear() throws MqttPersistenceException {
		ensureOpen();
		data.clear();		
	}

	/**
	 * Empties the map but keeps it, so later calls still pass ensureOpen() and see an empty store.
	 */
	@Override
	public void close() throws MqttPersistenceException {
		// If data is already null then assume that the store is already closed to it's ok no to throw an exception.
		if (data != null)
			data.clear();
	}

	@Override
	public Persistable get(String key) throws MqttPersistenceException {
		ensureOpen();
		
		Persistable data = this.data.get(key);

		return data;
	}

	@Override
	public void open(String clientId, String serverURI)
			throws MqttPersistenceException {
		// Each open replaces the map, dropping whatever an earlier open stored.
		data = new Hashtable<String, Persistable>();
	}

	@Override
	public Enumeration<String> keys() throws MqttPersistenceException {
		ensureOpen();
		
		return data.keys();
	}

	@Override
	public boolean containsKey(String key) throws MqttPersistenceException {
		ensureOpen();
		
		return data.containsKey(key);
	}

	@Override
	public void remove(String key) throws MqttPersistenceException {
		ensureOpen();
		
		data.remove(key);		
	}

}
