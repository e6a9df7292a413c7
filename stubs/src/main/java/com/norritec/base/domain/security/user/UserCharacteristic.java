/*
 * Stand-in for the host framework: an user characteristic (SC_USER_CHAR), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.security.user;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface UserCharacteristic extends CompositeKeyedBusinessEntity<UserCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public UserCharacteristic_Id getId();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getSearchCharacteristicValue();

	public CharacteristicType fetchIdCharacteristicType();

	public BigInteger fetchIdSequence();

	public UserCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<UserCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<UserCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<User> user = new ManyToOnePropertyValue<User>(this, "user", "SC_USER_CHAR", User.class, "USER_ID");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "SC_USER_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "SC_USER_CHAR", "SEQ_NUM", true, 15, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "SC_USER_CHAR", "CHAR_VAL_FK1", false, 4000, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "SC_USER_CHAR", "ADHOC_CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "SC_USER_CHAR", "CHAR_VAL", false, 4000, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "SC_USER_CHAR", "SRCH_CHAR_VAL", false, 4000, 0));

		public final IdProperty<UserCharacteristic> id = new IdProperty<UserCharacteristic>(this, "SC_USER_CHAR", "SC_USER_CHAR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "SC_USER_CHAR");
	}
}
