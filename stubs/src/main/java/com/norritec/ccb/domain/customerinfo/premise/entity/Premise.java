/*
 * Stand-in for the host framework: a premise (CI_PREM), a host entity read and written through the
 * stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.country.Country;
import com.norritec.base.domain.common.country.Country_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.trendArea.entity.TrendArea;
import com.norritec.ccb.domain.common.HostRows;

@SuppressWarnings("rawtypes")
public interface Premise extends SimpleKeyedBusinessEntity<Premise> {

	public static final EntityProperties properties = new EntityProperties();

	public Premise_Id getId();

	public String getAddress1();

	public String getAddress2();

	public String getAddress3();

	public String getAddress4();

	public PremiseAlternateAddresses getAlternateAddreses();

	public PremiseCharacteristics getCharacteristics();

	public String getCity();

	public Country_Id getCountryId();

	public String getCounty();

	/** The characteristic of the type in effect on the process date, or null. */
	public PremiseCharacteristic getEffectiveCharacteristic(CharacteristicType characteristicType);

	/** The characteristic of the type in effect on the date, or null. */
	public PremiseCharacteristic getEffectiveCharacteristic(CharacteristicType characteristicType, Date date);

	public String getPostal();

	public String getState();

	public CisDivision fetchDivision();

	public Premise_DTO getDTO();

	/** The premise's address in one line. */
	public default String fetchInformation() {
		return HostRows.join(", ", getAddress1(), getAddress2(), getAddress3(), getAddress4(), getCity(), getPostal());
	}

	/** The premise's address in one line, in capitals. */
	public default String getAddressUppercase() {
		String address = fetchInformation();
		return address == null ? null : address.toUpperCase();
	}

	public static class EntityProperties extends PropertyHolder<Premise> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Premise> referencingProperty) {
			super(referencingProperty);
		}

		public final StringProperty address1 = new StringProperty(new SinglePropertyStaticMetadata(this, "address1", "CI_PREM", "ADDRESS1", false, 4000, 0));

		public final ManyToOnePropertyValue<TrendArea> trendArea = new ManyToOnePropertyValue<TrendArea>(this, "trendArea", "CI_PREM", TrendArea.class, "TREND_AREA_CD");

		public final ManyToOnePropertyValue<Country> countryId = new ManyToOnePropertyValue<Country>(this, "countryId", "CI_PREM", Country.class, "COUNTRY");

		public final ManyToOnePropertyValue<CisDivision> divisionId = new ManyToOnePropertyValue<CisDivision>(this, "divisionId", "CI_PREM", CisDivision.class, "CIS_DIVISION");

		public final StringProperty address2 = new StringProperty(new SinglePropertyStaticMetadata(this, "address2", "CI_PREM", "ADDRESS2", false, 4000, 0));

		public final StringProperty address3 = new StringProperty(new SinglePropertyStaticMetadata(this, "address3", "CI_PREM", "ADDRESS3", false, 4000, 0));

		public final StringProperty address4 = new StringProperty(new SinglePropertyStaticMetadata(this, "address4", "CI_PREM", "ADDRESS4", false, 4000, 0));

		public final StringProperty addressUppercase = new StringProperty(new SinglePropertyStaticMetadata(this, "addressUppercase", "CI_PREM", "ADDRESS_UPPERCASE", false, 4000, 0));

		public final StringProperty city = new StringProperty(new SinglePropertyStaticMetadata(this, "city", "CI_PREM", "CITY", false, 4000, 0));

		public final StringProperty county = new StringProperty(new SinglePropertyStaticMetadata(this, "county", "CI_PREM", "COUNTY", false, 4000, 0));

		public final StringProperty postal = new StringProperty(new SinglePropertyStaticMetadata(this, "postal", "CI_PREM", "POSTAL", false, 4000, 0));

		public final StringProperty state = new StringProperty(new SinglePropertyStaticMetadata(this, "state", "CI_PREM", "STATE", false, 4000, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_PREM_CHAR");

		public final AlternateAddreses alternateAddreses = new AlternateAddreses(this, "alternateAddreses", "CI_PREM_ALT_ADDR");

		public final IdProperty<Premise> id = new IdProperty<Premise>(this, "CI_PREM", "CI_PREM_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_PREM");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return PremiseCharacteristic.properties;
			}
		}

		public static class AlternateAddreses extends ChildCollectionProperty {

			AlternateAddreses(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return PremiseAlternateAddress.properties;
			}
		}
	}
}
