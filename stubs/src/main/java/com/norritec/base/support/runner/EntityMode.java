/*
 * Stand-in for the host framework: the runner's entity mode. Adds, reads, changes or deletes one
 * row of an entity (the project's own or the host's) through the entity's own classes, as the
 * host's maintenance of it does: the DTO takes the values, dto.newEntity() adds the row,
 * getDTO()/setDTO() change it, delete() deletes it; the entity's change handlers run on each write.
 *
 *   Runner <entity interface> action=add|read|change|delete id=KEY|id.COLUMN=value ... property=value ...
 *
 * A one-column key is id=KEY; each column of a composite key is id.COLUMN=value (add without a
 * key makes one; a key given is kept, also where the host makes the key of a new entity). A property takes its value as the DTO's setter does (a reference by its id, a
 * lookup by its code, dates yyyy-MM-dd, date-times yyyy-MM-dd-HH.mm.ss). Prints the row's values
 * after the action, one property=value a line.
 */
package com.norritec.base.support.runner;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.base.support.persistence.EntityMetadata;
import com.norritec.base.support.persistence.EntityMetadata.PropertyInfo;
import com.norritec.base.support.persistence.EntityStore;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class EntityMode implements RunnerMode {

	@Override
	public boolean accepts(Class<?> jobClass) {
		return jobClass.isInterface() && EntityMetadata.isEntity(jobClass);
	}

	@Override
	public void run(Class<?> jobClass, Map<String, String> arguments, PrintStream out) throws Exception {
		String action = arguments.containsKey("action") ? arguments.remove("action") : "read";
		EntityMetadata metadata = EntityMetadata.of(jobClass);
		EntityId<?> id = id(metadata, arguments);
		if ("add".equals(action)) {
			AbstractDataTransferObject dto = (AbstractDataTransferObject) SessionHolder.getSession().createDTO(jobClass);
			if (id != null) {
				dto.setId(id);
			}
			setValues(dto, arguments);
			print(metadata, (BusinessEntity) (id != null ? EntityStore.insert(dto, true) : dto.newEntity()), out);
			return;
		}
		if (id == null) {
			throw new IllegalArgumentException("Give the key of the " + jobClass.getSimpleName() + ": id=KEY or id.COLUMN=value for "
					+ metadata.keyColumns());
		}
		BusinessEntity entity = (BusinessEntity) id.getEntity();
		if (entity == null) {
			throw new IllegalArgumentException("No " + jobClass.getSimpleName() + " has the key " + id);
		}
		if ("read".equals(action)) {
			noValues(arguments, action);
			print(metadata, entity, out);
		} else if ("change".equals(action)) {
			DataTransferObject dto = entity.getDTO();
			setValues(dto, arguments);
			entity.setDTO(dto);
			print(metadata, (BusinessEntity) id.getEntity(), out);
		} else if ("delete".equals(action)) {
			noValues(arguments, action);
			entity.delete();
			out.println("deleted: " + jobClass.getSimpleName() + "(" + id + ")");
		} else {
			throw new IllegalArgumentException("Unknown action " + action + " (add, read, change, delete)");
		}
	}

	/** The key given by id=KEY or id.COLUMN=value (taken out of the arguments), or null. */
	private static EntityId<?> id(EntityMetadata metadata, Map<String, String> arguments) {
		Map<String, Object> columns = new LinkedHashMap<String, Object>();
		String single = arguments.remove("id");
		if (single != null) {
			if (metadata.keyColumns().size() != 1) {
				throw new IllegalArgumentException("The key has the columns " + metadata.keyColumns() + ": give id.COLUMN=value for each");
			}
			columns.put(metadata.keyColumns().get(0), single);
		}
		for (String column : metadata.keyColumns()) {
			String value = arguments.remove("id." + column);
			if (value != null) {
				columns.put(column, value);
			}
		}
		if (columns.isEmpty()) {
			return null;
		}
		if (!columns.keySet().containsAll(metadata.keyColumns())) {
			throw new IllegalArgumentException("The key has the columns " + metadata.keyColumns() + "; given " + columns.keySet());
		}
		return metadata.newId(columns);
	}

	/** Each property=value through the DTO's setter of the property. */
	private static void setValues(Object dto, Map<String, String> arguments) throws ReflectiveOperationException {
		for (Map.Entry<String, String> argument : arguments.entrySet()) {
			Method setter = null;
			String name = "set" + Character.toUpperCase(argument.getKey().charAt(0)) + argument.getKey().substring(1);
			for (Method method : dto.getClass().getMethods()) {
				if (method.getName().equals(name) && method.getParameterCount() == 1
						&& method.getDeclaringClass() != AbstractDataTransferObject.class) {
					setter = method;
				}
			}
			if (setter == null) {
				throw new IllegalArgumentException(dto.getClass().getSimpleName() + " has no property " + argument.getKey());
			}
			setter.invoke(dto, RunnerValues.convert(argument.getValue(), setter.getParameterTypes()[0]));
		}
	}

	private static void noValues(Map<String, String> arguments, String action) {
		if (!arguments.isEmpty()) {
			throw new IllegalArgumentException("action=" + action + " takes no values: " + arguments.keySet());
		}
	}

	/** The key and each value of the entity's DTO that its metadata names. */
	private static void print(EntityMetadata metadata, BusinessEntity entity, PrintStream out) throws ReflectiveOperationException {
		Object dto = entity.getDTO();
		out.println("id=" + entity.getId());
		for (PropertyInfo property : metadata.properties().values()) {
			if (property.kind() == PropertyInfo.Kind.CHILDREN) {
				continue;
			}
			String name = Character.toUpperCase(property.name().charAt(0)) + property.name().substring(1);
			for (String prefix : new String[] { "get", "is" }) {
				try {
					Method getter = dto.getClass().getMethod(prefix + name);
					out.println(property.name() + "=" + RunnerValues.format(getter.invoke(dto)));
					break;
				} catch (NoSuchMethodException e) {
					// the next prefix
				}
			}
		}
	}
}
