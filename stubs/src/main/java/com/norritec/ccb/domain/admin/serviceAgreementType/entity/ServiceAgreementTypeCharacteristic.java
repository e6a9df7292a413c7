/*
 * Stand-in for the host framework: a service agreement type characteristic (CI_SA_TYPE_CHAR), a
 * host entity read and written through the stand-in's entity store (each getter answers the
 * property of the same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ServiceAgreementTypeCharacteristic extends CompositeKeyedBusinessEntity<ServiceAgreementTypeCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceAgreementTypeCharacteristic_Id getId();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public CharacteristicType fetchIdCharacteristicType();

	public ServiceAgreementTypeCharacteristic_DTO getDTO();

	/** The predefined value of the characteristic's type that the characteristic holds, or null. */
	public default CharacteristicValue fetchCharacteristicValue() {
		String value = getCharacteristicValue();
		return value == null || value.trim().isEmpty() ? null : new CharacteristicValue_Id(getId().getCharacteristicTypeId(), value.trim()).getEntity();
	}

	public static class EntityProperties extends PropertyHolder<ServiceAgreementTypeCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceAgreementTypeCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreementType> serviceAgreementType = new ManyToOnePropertyValue<ServiceAgreementType>(this, "serviceAgreementType", "CI_SA_TYPE_CHAR", ServiceAgreementType.class, "CIS_DIVISION", "SA_TYPE_CD");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_SA_TYPE_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_SA_TYPE_CHAR", "SEQ_NUM", true, 15, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_SA_TYPE_CHAR", "ADHOC_CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_SA_TYPE_CHAR", "CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_SA_TYPE_CHAR", "CHAR_VAL_FK1", false, 4000, 0));

		public final IdProperty<ServiceAgreementTypeCharacteristic> id = new IdProperty<ServiceAgreementTypeCharacteristic>(this, "CI_SA_TYPE_CHAR", "CI_SA_TYPE_CHAR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SA_TYPE_CHAR");
	}
}
