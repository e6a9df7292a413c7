/*
 * Stand-in for the host framework: business objects kept as documents, one row of CI_BO_INSTANCE
 * per business object name and key. The key is the first field of the document named like a key
 * (ending in "Id" or "ID"; else its first field); an add gives each instance a new key, which a
 * blank key field holds (a field the request gave, such as a reference, keeps its value).
 * add stores the document, read gives back the stored one, update/fastUpdate put the request's
 * fields over it, replace stores the request as it is, delete deletes it.
 */
package com.norritec.base.support.hostservices;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Random;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.ComponentSupport;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

public final class BusinessObjectDocuments {

	/** No business object instance has the key: parameters business object, key. */
	public static final BigInteger INSTANCE_NOT_FOUND = BigInteger.valueOf(211);
	/** An add found an instance with the key: parameters business object, key. */
	public static final BigInteger INSTANCE_EXISTS = BigInteger.valueOf(212);

	private static final Random RANDOM = new SecureRandom();

	private BusinessObjectDocuments() {
	}

	static Document handle(String action, Document request) {
		Element root = request.getRootElement();
		String name = root.getName();
		Element keyField = keyField(root);
		String key = keyField == null ? "" : keyField.getTextTrim();
		switch (action) {
		case "ADD":
			// the host keys each added instance itself; the request's fields (references) stay as given
			boolean blank = key.isEmpty();
			key = newKey();
			if (keyField != null && blank) {
				keyField.setText(key);
			}
			if (stored(name, key) != null) {
				throw error(INSTANCE_EXISTS, name, key);
			}
			execute("INSERT INTO CI_BO_INSTANCE (BUS_OBJ_CD, BO_KEY, BO_STATUS_CD, XML_DOC, CRE_DTTM, UPD_DTTM) VALUES (?, ?, ?, ?, ?, ?)", name, key,
					text(root, "boStatus"), request.asXML(), now(), now());
			return request;
		case "UPDATE":
		case "FASTUPDATE":
		case "REPLACE": {
			Document current = existing(name, key);
			Document result = action.equals("REPLACE") ? request : merged(current, root);
			execute("UPDATE CI_BO_INSTANCE SET XML_DOC = ?, BO_STATUS_CD = ?, UPD_DTTM = ? WHERE BUS_OBJ_CD = ? AND BO_KEY = ?", result.asXML(),
					text(result.getRootElement(), "boStatus"), now(), name, key);
			return result;
		}
		case "DELETE":
			existing(name, key);
			execute("DELETE FROM CI_BO_INSTANCE WHERE BUS_OBJ_CD = ? AND BO_KEY = ?", name, key);
			return request;
		default:
			return existing(name, key);
		}
	}

	/** The first field named like a key, else the first field. */
	static Element keyField(Element root) {
		for (Element child : root.elements()) {
			if (child.elements().isEmpty() && (child.getName().endsWith("Id") || child.getName().endsWith("ID"))) {
				return child;
			}
		}
		return root.elements().isEmpty() ? null : root.elements().get(0);
	}

	private static Document existing(String name, String key) {
		Document current = stored(name, key);
		if (current == null) {
			throw error(INSTANCE_NOT_FOUND, name, key);
		}
		return current;
	}

	/** The stored document over which the request's fields (and groups, field by field) are put. */
	private static Document merged(Document current, Element request) {
		merge(current.getRootElement(), request);
		return current;
	}

	static void merge(Element target, Element source) {
		for (Element child : source.elements()) {
			Element existing = target.element(child.getName());
			if (existing != null && !child.elements().isEmpty() && source.elements(child.getName()).size() == 1) {
				merge(existing, child);
			} else if (existing != null && child.elements().isEmpty()) {
				existing.setText(child.getText());
			} else {
				target.add(child.createCopy());
			}
		}
	}

	static Document stored(String name, String key) {
		try (PreparedStatement statement = connection().prepareStatement("SELECT XML_DOC FROM CI_BO_INSTANCE WHERE BUS_OBJ_CD = ? AND BO_KEY = ?")) {
			statement.setString(1, name);
			statement.setString(2, key);
			try (ResultSet rows = statement.executeQuery()) {
				return rows.next() ? DocumentHelper.parseText(rows.getString(1)) : null;
			}
		} catch (SQLException | DocumentException e) {
			throw new IllegalStateException("Cannot read the business object " + name + " " + key, e);
		}
	}

	private static String text(Element root, String name) {
		Element field = root.element(name);
		return field == null ? null : field.getTextTrim();
	}

	static String newKey() {
		return String.valueOf(100000000000L + (RANDOM.nextLong() & Long.MAX_VALUE) % 900000000000L);
	}

	static Timestamp now() {
		return Timestamp.valueOf(((FrameworkSession) SessionHolder.getSession()).getSystemDateTime().toLocalDateTime());
	}

	static void execute(String sql, Object... values) {
		try (PreparedStatement statement = connection().prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			statement.executeUpdate();
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot run " + sql, e);
		}
	}

	static Connection connection() {
		return ((FrameworkSession) SessionHolder.getSession()).getConnection();
	}

	static ApplicationError error(BigInteger number, Object... parameters) {
		MessageParameters messageParameters = new MessageParameters();
		for (Object parameter : parameters) {
			messageParameters.addField(parameter);
		}
		return new ApplicationError(new ServerMessage(ComponentSupport.FRAMEWORK_CATEGORY, number, messageParameters));
	}
}
