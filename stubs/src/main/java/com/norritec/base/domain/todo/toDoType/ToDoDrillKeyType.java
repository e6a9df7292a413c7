/*
 * Stand-in for the host framework: a to do drill key type (CI_TD_DRLKEY_TY), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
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

public interface ToDoDrillKeyType extends CompositeKeyedBusinessEntity<ToDoDrillKeyType> {

	public static final EntityProperties properties = new EntityProperties();

	public ToDoDrillKeyType_Id getId();

	public BigInteger fetchIdSequence();

	public ToDoDrillKeyType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ToDoDrillKeyType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ToDoDrillKeyType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ToDoType> toDoType = new ManyToOnePropertyValue<ToDoType>(this, "toDoType", "CI_TD_DRLKEY_TY", ToDoType.class, "TD_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_TD_DRLKEY_TY", "SEQ_NUM", true, 15, 0));

		public final IdProperty<ToDoDrillKeyType> id = new IdProperty<ToDoDrillKeyType>(this, "CI_TD_DRLKEY_TY", "CI_TD_DRLKEY_TY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TD_DRLKEY_TY");
	}
}
