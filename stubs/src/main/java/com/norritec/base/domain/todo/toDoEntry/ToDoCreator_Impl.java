/*
 * Stand-in for the host framework: creates the To Do entry of the DTO given (CI_TD_ENTRY, a key is
 * made), then its sort and drill key values (sequence of their key type), its characteristics
 * (sequence 1, 2, ... per type) and its message parameters (CI_TD_MSG_PARM, sequence 1, 2, ...).
 * The entry is created with status open and the process date-time when the DTO has none.
 */
package com.norritec.base.domain.todo.toDoEntry;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.todo.toDoType.ToDoDrillKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoSortKeyType;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.EntityStore;

public class ToDoCreator_Impl extends GenericBusinessComponent implements ToDoCreator {

	private ToDoEntry_DTO toDoEntry;
	private final Map<BigInteger, String> sortKeys = new HashMap<BigInteger, String>();
	private final Map<BigInteger, String> drillKeys = new HashMap<BigInteger, String>();
	private final List<Object[]> characteristics = new ArrayList<Object[]>();
	private final List<String> messageParameters = new ArrayList<String>();

	public void setToDoDTO(ToDoEntry_DTO toDoEntry) {
		this.toDoEntry = toDoEntry;
	}

	public void addSortKeyValue(ToDoSortKeyType sortKeyType, String value) {
		sortKeys.put(sortKeyType.fetchIdSequence(), value);
	}

	public void addDrillKeyValue(ToDoDrillKeyType drillKeyType, String value) {
		drillKeys.put(drillKeyType.fetchIdSequence(), value);
	}

	public void addAdhocCharacteristic(CharacteristicType characteristicType, String value) {
		characteristics.add(new Object[] { characteristicType, value, Boolean.FALSE });
	}

	public void addForeignKeyCharacteristic(CharacteristicType characteristicType, Object entity) {
		EntityId<?> id = EntityStore.idOf(entity);
		characteristics.add(new Object[] { characteristicType, id == null ? null : id.toString(), Boolean.TRUE });
	}

	public void addMessageParameter(String value) {
		messageParameters.add(value);
	}

	public ToDoEntry create() {
		if (toDoEntry.getCreationDateTime() == null) {
			toDoEntry.setCreationDateTime(getProcessDateTime());
		}
		if (toDoEntry.getToDoEntryStatus() == null) {
			toDoEntry.setToDoEntryStatus(com.norritec.base.api.lookup.ToDoEntryStatusLookup.constants.OPEN);
		}
		ToDoEntry entry = toDoEntry.newEntity();
		for (Map.Entry<BigInteger, String> key : sortKeys.entrySet()) {
			ToDoSortKeyValue_DTO dto = new ToDoSortKeyValue_DTO();
			dto.setId(new ToDoSortKeyValue_Id(entry.getId(), key.getKey()));
			dto.setKeyValue(key.getValue());
			dto.newEntity();
		}
		for (Map.Entry<BigInteger, String> key : drillKeys.entrySet()) {
			ToDoDrillKeyValue_DTO dto = new ToDoDrillKeyValue_DTO();
			dto.setId(new ToDoDrillKeyValue_Id(entry.getId(), key.getKey()));
			dto.setKeyValue(key.getValue());
			dto.newEntity();
		}
		Map<String, Integer> sequences = new HashMap<String, Integer>();
		for (Object[] characteristic : characteristics) {
			CharacteristicType type = (CharacteristicType) characteristic[0];
			String typeCode = type.getId().getIdValue();
			int sequence = sequences.merge(typeCode, 1, Integer::sum);
			ToDoEntryCharacteristic_DTO dto = new ToDoEntryCharacteristic_DTO();
			dto.setId(new ToDoEntryCharacteristic_Id(entry.getId(), type, BigInteger.valueOf(sequence)));
			if (Boolean.TRUE.equals(characteristic[2])) {
				dto.set("characteristicValueForeignKey1", characteristic[1]);
			} else {
				dto.setAdhocCharacteristicValue((String) characteristic[1]);
			}
			dto.newEntity();
		}
		if (!messageParameters.isEmpty()) {
			Connection connection = ((FrameworkSession) SessionHolder.getSession()).getConnection();
			try (PreparedStatement insert = connection.prepareStatement("INSERT INTO CI_TD_MSG_PARM (TD_ENTRY_ID, SEQ_NUM, MSG_PARM_VAL) VALUES (?, ?, ?)")) {
				for (int i = 0; i < messageParameters.size(); i++) {
					insert.setString(1, entry.getId().getIdValue());
					insert.setInt(2, i + 1);
					insert.setString(3, messageParameters.get(i));
					insert.executeUpdate();
				}
			} catch (SQLException e) {
				throw new IllegalStateException("Cannot store the To Do's message parameters: " + e.getMessage(), e);
			}
		}
		return entry;
	}
}
