package net.evraren.boss.util;

import java.lang.reflect.Field;

public class Reflections {

	/**
	 * Writes one field of an object, whatever its access.
	 */
	public interface FieldAccessor {
		void set(Object target, Object value);
	}

	/**
	 * The field of that name and type, declared by the class or one of its superclasses.
	 */
	public static FieldAccessor getField(Class<?> target, String name, Class<?> fieldType) {
		for (Class<?> c = target; c != null; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.getName().equals(name) && fieldType.isAssignableFrom(field.getType())) {
					field.setAccessible(true);
					return (object, value) -> {
						try {
							field.set(object, value);
						} catch (IllegalAccessException e) {
							throw new IllegalStateException("Cannot write field " + name, e);
						}
					};
				}
			}
		}
		throw new IllegalArgumentException("Cannot find field " + name + " of type " + fieldType.getName() + " in " + target.getName());
	}
}
