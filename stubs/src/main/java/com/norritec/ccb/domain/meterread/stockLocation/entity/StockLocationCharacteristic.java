/*
 * Stand-in for the host framework: a stock location characteristic (CI_STK_LOC_CHAR), keyed by
 * STK_LOC_CD, CHAR_TYPE_CD, SEQ_NUM; a host entity read and written through the stand-in's entity
 * store.
 */
package com.norritec.ccb.domain.meterread.stockLocation.entity;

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

public interface StockLocationCharacteristic extends CompositeKeyedBusinessEntity<StockLocationCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public StockLocationCharacteristic_Id getId();

	public StockLocation fetchIdStockLocation();

	public CharacteristicType fetchIdCharacteristicType();

	public BigInteger fetchIdSequence();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getSearchCharacteristicValue();

	public StockLocationCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<StockLocationCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<StockLocationCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<StockLocation> stockLocation = new ManyToOnePropertyValue<StockLocation>(this, "stockLocation", "CI_STK_LOC_CHAR", StockLocation.class, "STK_LOC_CD");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_STK_LOC_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_STK_LOC_CHAR", "SEQ_NUM", true, 10, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_STK_LOC_CHAR", "CHAR_VAL", false, 254, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_STK_LOC_CHAR", "ADHOC_CHAR_VAL", false, 254, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_STK_LOC_CHAR", "CHAR_VAL_FK1", false, 254, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "CI_STK_LOC_CHAR", "SRCH_CHAR_VAL", false, 254, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_STK_LOC_CHAR");

		public final IdProperty<StockLocationCharacteristic> id = new IdProperty<StockLocationCharacteristic>(this, "CI_STK_LOC_CHAR", "CI_STK_LOC_CHAR_PK", "CI");
	}
}
