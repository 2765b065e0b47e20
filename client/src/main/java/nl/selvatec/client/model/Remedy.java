/*
 * Value holder for a remedy whose equality and hash cover all four fields, so two instances read
 * separately for the same agent, method and term count as the same remedy in sets and maps.
 */
package nl.selvatec.client.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A crop protection remedy that may be applied: its authorisation number, agent, application
 * method and safety term (days between the last treatment and the harvest). Two remedies are the
 * same when these values are.
 */
public class Remedy implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null until set; the setter takes a plain int, so it cannot be cleared back to null.
     */
    private Integer authorizationNumber;
    private String agentName;
    private String applicationMethod;
    private int safetyTerm;

    public Integer getAuthorizationNumber() {
        return authorizationNumber;
    }

    public void setAuthorizationNumber(int authorizationNumber) {
        this.authorizationNumber = authorizationNumber;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getApplicationMethod() {
        return applicationMethod;
    }

    public void setApplicationMethod(String applicationMethod) {
        this.applicationMethod = applicationMethod;
    }

    public int getSafetyTerm() {
        return safetyTerm;
    }

    public void setSafetyTerm(int safetyTerm) {
        this.safetyTerm = safetyTerm;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Remedy)) {
            return false;
        }
        Remedy other = (Remedy) obj;
        // Objects.equals lets unset (null) fields match each other; the safety term is a primitive
        // and is compared directly.
        return Objects.equals(authorizationNumber, other.authorizationNumber)
                && Objects.equals(agentName, other.agentName)
                && Objects.equals(applicationMethod, other.applicationMethod)
                && safetyTerm == other.safetyTerm;
    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals, so equal remedies hash alike; changing a
        // field of a remedy that is already in a HashSet leaves it in the wrong bucket.
        return Objects.hash(authorizationNumber, agentName, applicationMethod, safetyTerm);
    }

    @Override
    public String toString() {
        // Number 12345 and agent "X" give "12345 X"; an unset number prints as "null".
        return authorizationNumber + " " + agentName;
    }
}
