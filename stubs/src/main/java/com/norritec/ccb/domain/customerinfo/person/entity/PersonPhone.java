/*
 * Stand-in for the host framework: a person phone (CI_PER_PHONE), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.phoneType.PhoneType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface PersonPhone extends CompositeKeyedBusinessEntity<PersonPhone> {

	public static final EntityProperties properties = new EntityProperties();

	public PersonPhone_Id getId();

	public String getExtension();

	public String getPhone();

	public PhoneType getPhoneType();

	public BigInteger fetchIdSequence();

	public PersonPhone_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PersonPhone> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PersonPhone> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Person> person = new ManyToOnePropertyValue<Person>(this, "person", "CI_PER_PHONE", Person.class, "PER_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_PER_PHONE", "SEQ_NUM", true, 15, 0));

		public final ManyToOnePropertyValue<PhoneType> phoneType = new ManyToOnePropertyValue<PhoneType>(this, "phoneType", "CI_PER_PHONE", PhoneType.class, "PHONE_TYPE_CD");

		public final StringProperty extension = new StringProperty(new SinglePropertyStaticMetadata(this, "extension", "CI_PER_PHONE", "EXTENSION", false, 4000, 0));

		public final StringProperty phone = new StringProperty(new SinglePropertyStaticMetadata(this, "phone", "CI_PER_PHONE", "PHONE", false, 4000, 0));

		public final IdProperty<PersonPhone> id = new IdProperty<PersonPhone>(this, "CI_PER_PHONE", "CI_PER_PHONE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_PER_PHONE");
	}
}
