package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
* Base type for CmAsdPayFrSecurityDep
* @ejb.bean name="CmAsdPayFrSecurityDep" local-jndi-name="CmAsdPayFrSecurityDepLocal" view-type="local" local-business-interface-jndi-name="CmAsdPayFrSecurityDep" local-home-jndi-name="CmAsdPayFrSecurityDepHome" remote-business-interface-jndi-name="CmAsdPayFrSecurityDep" remote-home-jndi-name="CmAsdPayFrSecurityDepHome" business-interface-jndi-name="CmAsdPayFrSecurityDep" type="Stateless" host-enabled="true"
*/
abstract public class CmAsdPayFrSecurityDep_Gen extends AbstractAlgorithmComponent implements CmAsdPayFrSecurityDep {

    /**
     * Empty, so no parameter types are checked. Being final, subclasses cannot add checks here.
     */
    protected final void validateParameterTypes() {
    }

}
