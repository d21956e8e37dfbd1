package app.mqtt;

import java.net.URI;
import java.util.Set;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.j_2;

import persistence.ClientPersistence;

public interface ClientFactory {
	/**
	 * Rejects a URI this factory cannot serve by throwing IllegalArgumentException, and returns
	 * normally when it accepts it.
	 */
	void checkServerUri(URI uri) throws IllegalArgumentException;
	
	// create a new client object for the specified server and persistence
	j_2 newClient(URI uri, ClientPersistence persistence, String clientId) throws MqttException; 
	
	// return a set of URI schemes that this factory will accept
	Set<String> getSchemes();
}
