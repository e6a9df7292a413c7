/*
 * Stand-in for the host framework: a to do sort key type (CI_TD_SRTKEY_TY), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.todo.toDoType;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ToDoSortKeyType extends CompositeKeyedBusinessEntity<ToDoSortKeyType> {

	public static final EntityProperties properties = new EntityProperties();

	public ToDoSortKeyType_Id getId();

	public BigInteger fetchIdSequence();

	public ToDoSortKeyType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ToDoSortKeyType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ToDoSortKeyType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ToDoType> toDoType = new ManyToOnePropertyValue<ToDoType>(this, "toDoType", "CI_TD_SRTKEY_TY", ToDoType.class, "TD_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_TD_SRTKEY_TY", "SEQ_NUM", true, 15, 0));

		public final IdProperty<ToDoSortKeyType> id = new IdProperty<ToDoSortKeyType>(this, "CI_TD_SRTKEY_TY", "CI_TD_SRTKEY_TY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TD_SRTKEY_TY");
	}
}
