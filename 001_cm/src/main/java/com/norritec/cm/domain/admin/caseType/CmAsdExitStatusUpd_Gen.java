package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
* Base type for CmAsdExitStatusUpd
* @ejb.bean name="CmAsdExitStatusUpd" local-jndi-name="CmAsdExitStatusUpdLocal" view-type="local" local-business-interface-jndi-name="CmAsdExitStatusUpd" local-home-jndi-name="CmAsdExitStatusUpdHome" remote-business-interface-jndi-name="CmAsdExitStatusUpd" remote-home-jndi-name="CmAsdExitStatusUpdHome" business-interface-jndi-name="CmAsdExitStatusUpd" type="Stateless" host-enabled="true"
*/
abstract public class CmAsdExitStatusUpd_Gen extends AbstractAlgorithmComponent implements CmAsdExitStatusUpd {

    /**
     * Empty, so no parameter types are checked. Being final, subclasses cannot add checks here.
     */
    protected final void validateParameterTypes() {
    }

}
