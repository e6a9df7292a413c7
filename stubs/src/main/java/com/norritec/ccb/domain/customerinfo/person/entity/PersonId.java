/*
 * Stand-in for the host framework: a person id (CI_PER_ID), a host entity read and written through
 * the stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.idType.entity.IdType;

public interface PersonId extends CompositeKeyedBusinessEntity<PersonId> {

	public static final EntityProperties properties = new EntityProperties();

	public PersonId_Id getId();

	public Bool getIsPrimaryId();

	public String getPersonIdNumber();

	public IdType fetchIdIdType();

	public PersonId_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PersonId> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PersonId> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Person> person = new ManyToOnePropertyValue<Person>(this, "person", "CI_PER_ID", Person.class, "PER_ID");

		public final ManyToOnePropertyValue<IdType> idType = new ManyToOnePropertyValue<IdType>(this, "idType", "CI_PER_ID", IdType.class, "ID_TYPE_CD");

		public final StringProperty personIdNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "personIdNumber", "CI_PER_ID", "PER_ID_NBR", false, 4000, 0));

		public final BooleanProperty isPrimaryId = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isPrimaryId", "CI_PER_ID", "PRIM_SW", false, 1, 0));

		public final IdProperty<PersonId> id = new IdProperty<PersonId>(this, "CI_PER_ID", "CI_PER_ID_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_PER_ID");
	}
}
