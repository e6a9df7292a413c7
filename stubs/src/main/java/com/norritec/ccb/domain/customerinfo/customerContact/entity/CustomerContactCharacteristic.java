/*
 * Stand-in for the host framework: a customer contact characteristic (CI_CC_CHAR), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.customerContact.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CustomerContactCharacteristic extends CompositeKeyedBusinessEntity<CustomerContactCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public CustomerContactCharacteristic_Id getId();

	public String getAdhocCharacteristicValue();

	public CharacteristicType fetchIdCharacteristicType();

	public CustomerContactCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CustomerContactCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CustomerContactCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_CC_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final ManyToOnePropertyValue<CustomerContact> customerContact = new ManyToOnePropertyValue<CustomerContact>(this, "customerContact", "CI_CC_CHAR", CustomerContact.class, "CC_ID");

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_CC_CHAR", "CHAR_VAL_FK1", false, 4000, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_CC_CHAR", "ADHOC_CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_CC_CHAR", "CHAR_VAL", false, 4000, 0));

		public final IdProperty<CustomerContactCharacteristic> id = new IdProperty<CustomerContactCharacteristic>(this, "CI_CC_CHAR", "CI_CC_CHAR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CC_CHAR");
	}
}
