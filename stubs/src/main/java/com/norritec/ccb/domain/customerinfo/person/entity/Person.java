/*
 * Stand-in for the host framework: a person (CI_PER), a host entity read and written through the
 * stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.country.Country;
import com.norritec.base.domain.common.country.Country_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.LifeSupportSensitiveLoadLookup;
import com.norritec.ccb.api.lookup.PersonOrBusinessLookup;
import com.norritec.ccb.domain.common.HostRows;

@SuppressWarnings("rawtypes")
public interface Person extends SimpleKeyedBusinessEntity<Person> {

	public static final EntityProperties properties = new EntityProperties();

	public Person_Id getId();

	public String getAddress1();

	public String getAddress2();

	public String getAddress3();

	public String getAddress4();

	public PersonCharacteristics getCharacteristics();

	public String getCity();

	public Country_Id getCountryId();

	public String getCounty();

	/** The characteristic of the type in effect on the process date, or null. */
	public PersonCharacteristic getEffectiveCharacteristic(CharacteristicType characteristicType);

	/** The characteristic of the type in effect on the date, or null. */
	public PersonCharacteristic getEffectiveCharacteristic(CharacteristicType characteristicType, Date date);

	public String getEmailAddress();

	public PersonIds getIds();

	public Language getLanguage();

	public LifeSupportSensitiveLoadLookup getLifeSupportSensitiveLoad();

	public PersonNames getNames();

	public PersonOrBusinessLookup getPersonOrBusiness();

	public PersonPhones getPhones();

	public String getPostal();

	public String getState();

	public Person_DTO getDTO();

	/** The person's primary name. */
	public default String getPersonPrimaryName() {
		return HostRows.string("SELECT ENTITY_NAME FROM CI_PER_NAME WHERE PER_ID = ? AND PRIM_NAME_SW = 'Y' ORDER BY SEQ_NUM",
				getId().getIdValue());
	}

	public static class EntityProperties extends PropertyHolder<Person> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Person> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Country> countryId = new ManyToOnePropertyValue<Country>(this, "countryId", "CI_PER", Country.class, "COUNTRY");

		public final ManyToOnePropertyValue<Language> languageId = new ManyToOnePropertyValue<Language>(this, "languageId", "CI_PER", Language.class, "LANGUAGE_CD");

		public final StringProperty address1 = new StringProperty(new SinglePropertyStaticMetadata(this, "address1", "CI_PER", "ADDRESS1", false, 4000, 0));

		public final StringProperty address2 = new StringProperty(new SinglePropertyStaticMetadata(this, "address2", "CI_PER", "ADDRESS2", false, 4000, 0));

		public final StringProperty address3 = new StringProperty(new SinglePropertyStaticMetadata(this, "address3", "CI_PER", "ADDRESS3", false, 4000, 0));

		public final StringProperty address4 = new StringProperty(new SinglePropertyStaticMetadata(this, "address4", "CI_PER", "ADDRESS4", false, 4000, 0));

		public final StringProperty city = new StringProperty(new SinglePropertyStaticMetadata(this, "city", "CI_PER", "CITY", false, 4000, 0));

		public final StringProperty county = new StringProperty(new SinglePropertyStaticMetadata(this, "county", "CI_PER", "COUNTY", false, 4000, 0));

		public final StringProperty emailAddress = new StringProperty(new SinglePropertyStaticMetadata(this, "emailAddress", "CI_PER", "EMAILID", false, 4000, 0));

		public final LookupProperty<LifeSupportSensitiveLoadLookup> lifeSupportSensitiveLoad = new LookupProperty<LifeSupportSensitiveLoadLookup>(new SinglePropertyStaticMetadata(this, "lifeSupportSensitiveLoad", "CI_PER", "LS_SL_FLG", false, 30, 0));

		public final LookupProperty<PersonOrBusinessLookup> personOrBusiness = new LookupProperty<PersonOrBusinessLookup>(new SinglePropertyStaticMetadata(this, "personOrBusiness", "CI_PER", "PER_OR_BUS_FLG", false, 30, 0));

		public final StringProperty postal = new StringProperty(new SinglePropertyStaticMetadata(this, "postal", "CI_PER", "POSTAL", false, 4000, 0));

		public final StringProperty state = new StringProperty(new SinglePropertyStaticMetadata(this, "state", "CI_PER", "STATE", false, 4000, 0));

		public final StringProperty streetNumber1 = new StringProperty(new SinglePropertyStaticMetadata(this, "streetNumber1", "CI_PER", "NUM1", false, 4000, 0));

		public final StringProperty streetNumber2 = new StringProperty(new SinglePropertyStaticMetadata(this, "streetNumber2", "CI_PER", "NUM2", false, 4000, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_PER_CHAR");

		public final Phones phones = new Phones(this, "phones", "CI_PER_PHONE");

		public final Ids ids = new Ids(this, "ids", "CI_PER_ID");

		public final Names names = new Names(this, "names", "CI_PER_NAME");

		public final IdProperty<Person> id = new IdProperty<Person>(this, "CI_PER", "CI_PER_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_PER");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return PersonCharacteristic.properties;
			}
		}

		public static class Phones extends ChildCollectionProperty {

			Phones(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return PersonPhone.properties;
			}
		}

		public static class Ids extends ChildCollectionProperty {

			Ids(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return PersonId.properties;
			}
		}

		public static class Names extends ChildCollectionProperty {

			Names(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return PersonName.properties;
			}
		}
	}
}
