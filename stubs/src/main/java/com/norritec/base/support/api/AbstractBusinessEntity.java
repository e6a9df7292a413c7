/*
 * Stand-in for the host framework: base of the generated entity classes (X_Gen, X_Impl, X_Per).
 * The stand-in's EntityStore fills an X_Per from its row (setAbstractDTOValues while loading),
 * writes the row on setDTO (after the entity took the values) and deletes it on delete.
 */
package com.norritec.base.support.api;

import java.beans.Introspector;
import java.util.ArrayList;
import java.util.List;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.EntityStore;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class AbstractBusinessEntity<T> {

	private Id privateId;
	private long version;

	protected AbstractBusinessEntity() {
	}

	protected Id getPrivateId() {
		return privateId;
	}

	protected void setPrivateId(Id id) {
		this.privateId = id;
	}

	public Id getId() {
		return privateId;
	}

	/** The parents' lists that hold this entity (a child entity answers its own). */
	public List<SimpleEntityList<T>> getOwningLists() {
		return new ArrayList<SimpleEntityList<T>>();
	}

	protected T thisEntity() {
		return (T) this;
	}

	/** The entity's key, from its own getId(). */
	public Id currentId() {
		return getId();
	}

	public Session getSession() {
		return SessionHolder.getSession();
	}

	public DateTime getSystemDateTime() {
		return ((FrameworkSession) getSession()).getSystemDateTime();
	}

	public String entityName() {
		Class<?> entity = EntityStore.entityInterfaceOf(this);
		return entity == null ? null : Introspector.decapitalize(entity.getSimpleName());
	}

	/** Rows are read fresh from the database, so there is nothing to check. */
	protected void verifyFreshState() {
	}

	protected void storePersistentFreshnessInfo(Object entity) {
	}

	public PersistenceStrategy getPersistenceStrategy() {
		return PersistenceStrategy.DIRECT;
	}

	protected PersistenceStrategy determinePersistenceStrategy(Object entity) {
		return PersistenceStrategy.DIRECT;
	}

	protected void performPrepareAddOrChange(boolean beingAdded, Object entity, DataTransferObject dto) {
	}

	public void privateSetAbstractDTOValuesMiddle(boolean beingAdded, Id nullId, DataTransferObject dto, PersistenceStrategy strategy) {
	}

	protected void validateIdOnAdd(String entityName, Id proposedId) {
	}

	/** The stand-in keeps no foreign-key constraints: a reference is taken as given. */
	protected void validateForeignKeyExists(EntityId id) {
	}

	public long getVersion() {
		return version;
	}

	protected void touchVersion(long newVersion) {
		this.version = newVersion;
	}

	protected void addError(ServerMessage message) {
		throw new ApplicationError(message);
	}

	/** A copy of the entity's row (the generated X_Per answers this itself). */
	public DataTransferObject<T> getDTO() {
		return (DataTransferObject<T>) EntityStore.readDto(EntityStore.entityInterfaceOf(this), (EntityId<?>) currentId());
	}

	public void setDTO(DataTransferObject<T> dto) {
		setDTOEtc(dto);
	}

	public void delete() {
		executeDelete();
	}

	/** setDTO of the generated classes: the entity takes the values, then the row is written. */
	protected void setDTOEtc(DataTransferObject<T> dto) {
		Id id = currentId();
		EntityStore.change(this, id, dto);
	}

	protected void executeDelete() {
		EntityStore.delete(EntityStore.entityInterfaceOf(this), currentId());
	}

	@Override
	public boolean equals(Object other) {
		Id id = currentId();
		return other instanceof AbstractBusinessEntity && other.getClass() == getClass() && id != null
				&& id.equals(((AbstractBusinessEntity) other).currentId());
	}

	@Override
	public int hashCode() {
		Id id = currentId();
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public String toString() {
		return entityName() + "[" + currentId() + "]";
	}
}
