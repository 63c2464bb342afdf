package com.pelbedor;

class Facade$13 {
}
