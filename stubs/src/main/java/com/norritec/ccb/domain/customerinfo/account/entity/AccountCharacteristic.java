/*
 * Stand-in for the host framework: an account characteristic (CI_ACCT_CHAR), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface AccountCharacteristic extends CompositeKeyedBusinessEntity<AccountCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public AccountCharacteristic_Id getId();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public CharacteristicType fetchIdCharacteristicType();

	public Date fetchIdEffectiveDate();

	public AccountCharacteristic_DTO getDTO();

	/** The predefined value of the characteristic's type that the characteristic holds, or null. */
	public default CharacteristicValue fetchCharacteristicValue() {
		String value = getCharacteristicValue();
		return value == null || value.trim().isEmpty() ? null : new CharacteristicValue_Id(getId().getCharacteristicTypeId(), value.trim()).getEntity();
	}

	public static class EntityProperties extends PropertyHolder<AccountCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AccountCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_ACCT_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final ManyToOnePropertyValue<Account> account = new ManyToOnePropertyValue<Account>(this, "account", "CI_ACCT_CHAR", Account.class, "ACCT_ID");

		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_ACCT_CHAR", "EFFDT", true, 10, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_ACCT_CHAR", "CHAR_VAL", false, 4000, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_ACCT_CHAR", "ADHOC_CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_ACCT_CHAR", "CHAR_VAL_FK1", false, 4000, 0));

		public final IdProperty<AccountCharacteristic> id = new IdProperty<AccountCharacteristic>(this, "CI_ACCT_CHAR", "CI_ACCT_CHAR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ACCT_CHAR");
	}
}
