/*
 * Stand-in for com_talsaria_randomworkoutgenerator_models_FitnessGoalSettingsRealmProxyInterface,
 * which Realm's build step generates for
 * com.talsaria.randomworkoutgenerator.models.FitnessGoalSettings: the realmGet$ and realmSet$
 * accessors of its stored fields, which the model implements itself (this store keeps plain model
 * objects and generates no proxies).
 */
package io.realm;

/** Stored-field accessors of FitnessGoalSettings. */
public interface com_talsaria_randomworkoutgenerator_models_FitnessGoalSettingsRealmProxyInterface {
    double realmGet$cardioProb();
    int realmGet$fitnessBalance();
    double realmGet$kettlebellProb();
    double realmGet$weightProb();

    void realmSet$cardioProb(double value);
    void realmSet$fitnessBalance(int value);
    void realmSet$kettlebellProb(double value);
    void realmSet$weightProb(double value);
}
