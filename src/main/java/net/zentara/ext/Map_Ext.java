/*
 * Renders a map as key=value pairs joined by &, in the map's iteration order, writing null values
 * as empty and keeping a trailing &, so {a=1, b=null} gives "a=1&b=&".
 */
package net.zentara.ext;

import java.util.Iterator;
import java.util.Map;

public class Map_Ext {
	public static <K, V> String getMapString(Map<K, V> map) {
		StringBuffer sb = new StringBuffer();

		Iterator<K> keys = map.keySet().iterator();

		K key_obj;
		V val_obj;

		while (keys.hasNext()) {
			key_obj = keys.next();
			val_obj = map.get(key_obj);

			sb.append(key_obj);
			sb.append('=');
			if (val_obj != null) {
				sb.append(val_obj);
			}
			sb.append('&');
		}

		return sb.toString();
	}
}
