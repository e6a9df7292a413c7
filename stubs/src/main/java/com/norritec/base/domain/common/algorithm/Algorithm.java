/*
 * Stand-in for the host framework: an algorithm (CI_ALG): its code, its algorithm type (whose
 * CI_ALG_TYPE row names the component class) and its versions with their soft parameters
 * (CI_ALG_VER, CI_ALG_PARM). getAlgorithmComponent makes the component with the parameters of
 * the version in effect.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.algorithm.AlgorithmComponents;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Algorithm extends SimpleKeyedBusinessEntity<Algorithm> {

	public static final EntityProperties properties = new EntityProperties();

	public Algorithm_Id getId();

	public String getAlgorithmTypeId();

	public AlgorithmVersions getVersions();

	public Algorithm_DTO getDTO();

	/** The algorithm's component (a new one), given the soft parameters of the version in effect. */
	public default <T> T getAlgorithmComponent(Class<T> componentType) {
		return AlgorithmComponents.make(getId().getIdValue(), componentType);
	}

	public static class EntityProperties extends PropertyHolder<Algorithm> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Algorithm> referencingProperty) {
			super(referencingProperty);
		}

		public final StringProperty algorithmTypeId = new StringProperty(new SinglePropertyStaticMetadata(this, "algorithmTypeId", "CI_ALG", "ALG_TYPE_CD", false, 12, 0));

		public final Versions versions = new Versions(this, "versions", "CI_ALG_VER");

		public final IdProperty<Algorithm> id = new IdProperty<Algorithm>(this, "CI_ALG", "CI_ALG_PK", "CI");

		@SuppressWarnings("rawtypes")
		public static class Versions extends ChildCollectionProperty {

			Versions(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return AlgorithmVersion.properties;
			}
		}
	}
}
