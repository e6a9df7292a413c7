/*
 * Stand-in for the host framework: the runner's page-service mode.
 *
 *   Runner <page service class> action=read|add|change|delete NAME=value ... list.LIST.i.FIELD=value ...
 *   Runner com.norritec.base.support.pagemaintenance.EntityPageMaintenance entity=Entity [page=Extension] action=... COLUMN=value ...
 *   Runner com.norritec.base.api.businessService.BusinessServiceDispatcher name=SERVICE field=value group/field=value ...
 *
 * A page service (QueryPageMaintenance, EntityPageMaintenance, AbstractPageMaintenance; its _Gen
 * class stands for it) gets the fields as its request (read: its header); list rows are numbered
 * from 0 (list.LIST.i.actionFlag=A|C|D marks a row; a row's own list as list.LIST.i.list.ROWS.j.FIELD).
 * The second form runs the host's own
 * maintenance of an entity (with its maintenance extensions and change handlers; page= names another
 * page over the entity by one of its extensions, whose extensions run instead). The third
 * calls a business service (or, with BusinessObjectDispatcher and action=add|read|update|delete,
 * a business object; with ServiceScriptDispatcher, a service script) by name, the fields making
 * its request document. Prints the returned element (NAME=value, list.LIST.i.FIELD=value) or
 * document (path=value).
 */
package com.norritec.base.support.runner;

import java.io.PrintStream;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.support.hostservices.HostServices;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.persistence.EntityMetadata;

public class PageServiceMode implements RunnerMode {

	@Override
	public boolean accepts(Class<?> jobClass) {
		return AbstractPageMaintenance.class.isAssignableFrom(jobClass) || jobClass == BusinessServiceDispatcher.class
				|| jobClass == BusinessObjectDispatcher.class || jobClass == ServiceScriptDispatcher.class;
	}

	@Override
	public void run(Class<?> jobClass, Map<String, String> arguments, PrintStream out) throws Exception {
		if (!AbstractPageMaintenance.class.isAssignableFrom(jobClass)) {
			print(dispatch(jobClass, arguments).getRootElement(), "", out);
			return;
		}
		String action = arguments.containsKey("action") ? arguments.remove("action") : "read";
		AbstractPageMaintenance page = page(jobClass, arguments);
		DataElement result = page.perform(action, request(arguments));
		out.print(result);
	}

	private static AbstractPageMaintenance page(Class<?> jobClass, Map<String, String> arguments) throws Exception {
		if (jobClass == EntityPageMaintenance.class) {
			String entity = arguments.remove("entity");
			if (entity == null) {
				throw new IllegalArgumentException("The host's maintenance of an entity needs entity=Name");
			}
			Class<?> entityInterface = entity.contains(".") ? Class.forName(entity) : EntityMetadata.entityNamed(entity);
			if (entityInterface == null) {
				throw new IllegalArgumentException("No entity " + entity);
			}
			return EntityPageMaintenance.forEntity(entityInterface, arguments.remove("page"));
		}
		Class<?> type = jobClass;
		if (Modifier.isAbstract(type.getModifiers()) && type.getName().endsWith("_Gen")) {
			type = Class.forName(type.getName().substring(0, type.getName().length() - "_Gen".length()));
		}
		if (Modifier.isAbstract(type.getModifiers())) {
			throw new IllegalArgumentException(jobClass.getName() + " is not a page service the host can make");
		}
		java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
		constructor.setAccessible(true);
		return (AbstractPageMaintenance) constructor.newInstance();
	}

	/** The request element: NAME=value fields, list.LIST.i.FIELD=value rows (in the order of i). */
	static DataElement request(Map<String, String> arguments) {
		DataElement request = new DataElement();
		fill(request, arguments, false);
		return request;
	}

	/** The element's fields and list rows; a row's own list rows are FIELD=list.LIST.j.FIELD of the row. */
	private static void fill(DataElement element, Map<String, String> arguments, boolean row) {
		Map<String, Map<Integer, Map<String, String>>> rows = new TreeMap<String, Map<Integer, Map<String, String>>>();
		for (Map.Entry<String, String> argument : arguments.entrySet()) {
			String[] parts = argument.getKey().split("\\.", 4);
			if (parts.length == 4 && parts[0].equals("list") && parts[2].matches("\\d+")) {
				rows.computeIfAbsent(parts[1], name -> new TreeMap<Integer, Map<String, String>>())
						.computeIfAbsent(Integer.valueOf(parts[2]), index -> new TreeMap<String, String>()).put(parts[3], argument.getValue());
			} else if (row && argument.getKey().equals("actionFlag")) {
				element.setActionFlag(argument.getValue());
			} else {
				element.put(argument.getKey(), argument.getValue());
			}
		}
		for (Map.Entry<String, Map<Integer, Map<String, String>>> list : rows.entrySet()) {
			for (Map<String, String> fields : list.getValue().values()) {
				fill(element.getList(list.getKey()).newDataElement(), fields, true);
			}
		}
	}

	private static Document dispatch(Class<?> dispatcher, Map<String, String> arguments) {
		String name = arguments.remove("name");
		if (name == null) {
			throw new IllegalArgumentException("A call by name needs name=NAME");
		}
		String action = arguments.containsKey("action") ? arguments.remove("action").toUpperCase() : "READ";
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement(name);
		for (Map.Entry<String, String> argument : arguments.entrySet()) {
			Element field = root;
			String[] parts = argument.getKey().split("/");
			for (int i = 0; i < parts.length; i++) {
				// the fields of one group go into the same group element
				Element group = i < parts.length - 1 ? field.element(parts[i]) : null;
				field = group != null ? group : field.addElement(parts[i]);
			}
			field.setText(argument.getValue());
		}
		if (dispatcher == BusinessServiceDispatcher.class) {
			return BusinessServiceDispatcher.execute(request);
		}
		if (dispatcher == BusinessObjectDispatcher.class) {
			return HostServices.businessObject(action, request);
		}
		ServiceScriptInstance script = ServiceScriptInstance.create(name);
		for (Element field : root.elements()) {
			script.getElement().add(field.createCopy());
		}
		ServiceScriptDispatcher.invoke(script);
		return script.getDocument();
	}

	/** Each field of the document as path=value (the path below the root). */
	private static void print(Element element, String path, PrintStream out) {
		for (Element child : element.elements()) {
			String childPath = path.isEmpty() ? child.getName() : path + "/" + child.getName();
			if (child.elements().isEmpty()) {
				out.println(childPath + "=" + child.getText());
			} else {
				print(child, childPath, out);
			}
		}
	}
}
