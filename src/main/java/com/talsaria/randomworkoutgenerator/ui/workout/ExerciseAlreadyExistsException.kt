/*
 * Defines an exception type that carries no message, cause or extra fields.
 */
package com.talsaria.randomworkoutgenerator.ui.workout

class ExerciseAlreadyExistsException: Exception()
