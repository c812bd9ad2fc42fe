/*
 * Declares an empty use-case class with no members.
 */
package com.jalnono.myprofile.useCases;

public class UpdateAttendeeDataUseCase {

}
