/*
 * Stand-in for the host framework: a person name (CI_PER_NAME), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.NameTypeLookup;

public interface PersonName extends CompositeKeyedBusinessEntity<PersonName> {

	public static final EntityProperties properties = new EntityProperties();

	public PersonName_Id getId();

	public String getEntityName();

	public Bool getIsPrimaryName();

	public NameTypeLookup getNameType();

	public String getUppercaseEntityName();

	public PersonName_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PersonName> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PersonName> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Person> person = new ManyToOnePropertyValue<Person>(this, "person", "CI_PER_NAME", Person.class, "PER_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_PER_NAME", "SEQ_NUM", true, 15, 0));

		public final LookupProperty<NameTypeLookup> nameType = new LookupProperty<NameTypeLookup>(new SinglePropertyStaticMetadata(this, "nameType", "CI_PER_NAME", "NAME_TYPE_FLG", false, 30, 0));

		public final StringProperty entityName = new StringProperty(new SinglePropertyStaticMetadata(this, "entityName", "CI_PER_NAME", "ENTITY_NAME", false, 4000, 0));

		public final BooleanProperty isPrimaryName = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isPrimaryName", "CI_PER_NAME", "PRIM_NAME_SW", false, 1, 0));

		public final StringProperty uppercaseEntityName = new StringProperty(new SinglePropertyStaticMetadata(this, "uppercaseEntityName", "CI_PER_NAME", "ENTITY_NAME_UPR", false, 4000, 0));

		public final IdProperty<PersonName> id = new IdProperty<PersonName>(this, "CI_PER_NAME", "CI_PER_NAME_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_PER_NAME");
	}
}
